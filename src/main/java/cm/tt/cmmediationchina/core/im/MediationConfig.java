/*
 * Keeps one ad key's config as a grid of ad items, two scene lists and a daily impression limit.
 * Deserialization parses them, and IMediationConfig's queries read them. Deserialization also
 * keeps the source object, so Serialization returns that same JSON. Impression counts are stored
 * in UtilsSp under keys that end with adKey, so setAdKey needs to be called before canShowAd or
 * addImpression. Without it, the keys end in "null". Each new day, counted in the default time
 * zone, starts again from 0.
 */
package cm.tt.cmmediationchina.core.im;

import app.core.GridCursor;
import app.core.PositionKey;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsSp;
import cm.tt.cmmediationchina.core.in.IAdItem;
import cm.tt.cmmediationchina.core.in.IMediationConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The config of one ad key, read from a JSON object:
 * "ad_items": rows (y) of ad items (x), requested row by row;
 * "preferred_y", "preferred_x": how many rows, and columns of each row, are preferred (default all);
 * "request_scene", "show_scene": the scenes it may be requested and shown in;
 * "impression_limit": the most impressions a day (absent or negative: no limit).
 */
public class MediationConfig implements IMediationConfig, UtilsJson.IJsonable {
    /**
     * Prefixes of the UtilsSp keys. The ad key is appended to them, so each key keeps its own day
     * and count.
     */
    private static final String SP_IMPRESSION_DAY = "ad_impression_day_";
    private static final String SP_IMPRESSION_COUNT = "ad_impression_count_";

    private String adKey;
    /**
     * The outer list holds the rows (y) and each inner list holds a row's items (x). Rows may
     * differ in length.
     */
    private final List<List<IAdItem>> adItems = new ArrayList<>();
    private int preferredY;
    private int preferredX;
    private final List<String> requestScenes = new ArrayList<>();
    private final List<String> showScenes = new ArrayList<>();
    private int impressionLimit;
    private JSONObject source;

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    @Override
    public String getAdKey() {
        return adKey;
    }

    @Override
    public void Deserialization(JSONObject object) {
        source = object;
        JSONArray rows = object.optJSONArray("ad_items");
        // A missing ad_items leaves the grid empty. A row that is not an array is still added as
        // an empty row, so y indexes keep matching the JSON. The lists are never cleared, so a
        // second call appends to the first call's rows and scenes.
        for (int y = 0; rows != null && y < rows.length(); y++) {
            JSONArray row = rows.optJSONArray(y);
            List<IAdItem> items = new ArrayList<>();
            for (int x = 0; row != null && x < row.length(); x++) {
                AdItem item = new AdItem();
                item.Deserialization(row.optJSONObject(x));
                items.add(item);
            }
            adItems.add(items);
        }
        // Integer.MAX_VALUE stands for "all" when the key is absent. getPreferredY and
        // getPreferredX clamp it to the real sizes.
        preferredY = object.optInt("preferred_y", Integer.MAX_VALUE);
        preferredX = object.optInt("preferred_x", Integer.MAX_VALUE);
        readScenes(object.optJSONArray("request_scene"), requestScenes);
        readScenes(object.optJSONArray("show_scene"), showScenes);
        // The default of -1, like any negative value, means no limit in canShowAd.
        impressionLimit = object.optInt("impression_limit", -1);
    }

    private static void readScenes(JSONArray array, List<String> scenes) {
        for (int i = 0; array != null && i < array.length(); i++) {
            scenes.add(array.optString(i));
        }
    }

    @Override
    public JSONObject Serialization() {
        return source;
    }

    @Override
    public IAdItem getAdItem(PositionKey position) {
        // Bounds are checked first, so a null or out-of-range position returns null instead of
        // throwing.
        if (position == null || !isAdPointExist(new GridCursor(position.getX(), position.getY()))) {
            return null;
        }
        return adItems.get(position.getY()).get(position.getX());
    }

    @Override
    public int getYSize() {
        return adItems.size();
    }

    @Override
    public int getXSize(int y) {
        return adItems.get(y).size();
    }

    @Override
    public int getPreferredY() {
        // For example, preferred_y 2 with 3 rows gives 2, and an absent preferred_y (MAX_VALUE)
        // with 3 rows gives 3.
        return Math.min(preferredY, getYSize());
    }

    @Override
    public int getPreferredX(int y) {
        // y must be an existing row index, since getXSize reads that row directly.
        return Math.min(preferredX, getXSize(y));
    }

    @Override
    public boolean isAdPointExist(GridCursor cursor) {
        int x = cursor.getX();
        int y = cursor.getY();
        // y is tested before getXSize(y), so a missing row is never read. For example, with rows
        // of sizes [2, 1], the cell (1, 1) is false and (0, 1) is true.
        return y >= 0 && y < getYSize() && x >= 0 && x < getXSize(y);
    }

    @Override
    public boolean isSupportRequestScene(String scene) {
        return requestScenes.contains(scene);
    }

    @Override
    public boolean isSupportShowScene(String scene) {
        return showScenes.contains(scene);
    }

    @Override
    public boolean canShowAd() {
        // For example, a limit of 3 with 3 impressions today gives false, a limit of 0 blocks
        // every show, and -1 always allows.
        return impressionLimit < 0 || todayImpressions() < impressionLimit;
    }

    @Override
    public void addImpression() {
        // Counting starts from todayImpressions, so the first impression of a new day writes 1 and
        // replaces the old day's count instead of adding to it.
        int count = todayImpressions() + 1;
        UtilsSp.putString(SP_IMPRESSION_DAY + adKey, today());
        UtilsSp.putInt(SP_IMPRESSION_COUNT + adKey, count);
    }

    private int todayImpressions() {
        // A stored day other than today, or no stored day at all, means nothing has been counted
        // today.
        boolean countedToday = today().equals(UtilsSp.getString(SP_IMPRESSION_DAY + adKey, null));
        return countedToday ? UtilsSp.getInt(SP_IMPRESSION_COUNT + adKey, 0) : 0;
    }

    private static String today() {
        // An eight-digit year, month and day string. Locale.US keeps the digits ASCII whatever the
        // device language is.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
