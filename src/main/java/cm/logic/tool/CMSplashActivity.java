package cm.logic.tool;

import cm.lib.tool.CMBaseActivity;

/**
 * The base of a splash page that a splash ad may finish into the next page.
 */
public class CMSplashActivity extends CMBaseActivity {
}
