#!/bin/sh
# Links src/main/res with the AARs' res (unpacked by android-libs) through Debian's aapt. It writes
# R.java for the manifest's package and, with the same ids, for com.alvaza.sport, cm.logic and each
# library package; the resource table Robolectric loads; and the file that tells Robolectric where
# the table, manifest and assets are. The build directory is the first argument.
set -e
app=$(cd "$(dirname "$0")" && pwd)
top=$(dirname "$app")
out=${1:-$app/target}
res="-S $top/src/main/res"
pkgs="com.alvaza.sport cm.logic"
for lib in "$top"/android-libs/target/aars/*; do
  if [ -d "$lib/res" ]; then res="$res -S $lib/res"; fi
  pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)"
done
pkgs=$(echo $pkgs | tr ' ' '\n' | sort -u | paste -sd: -)
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" $res \
  -A "$top/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.leaf.wind.phone.clean
PROPS
