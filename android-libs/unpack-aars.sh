#!/bin/sh
# Unpacks each AAR that Maven copied into target/aar-files: its res/, assets/ and manifest into
# target/aars/NAME for app/link-res.sh, and its classes (classes.jar and libs/*.jar) into
# target/classes, so that this module's output is the app's class path. Debian's aapt is older than
# these libraries: their <id name=".."/> is rewritten as <item type="id" ../>, and the formats they
# give again to the platform's android: attributes are dropped.
set -e
cd "$(dirname "$0")/target"
mkdir -p aars classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aars/$name" && mkdir -p "aars/$name"
  (cd "aars/$name" && jar xf "../../$aar")
  for values in "aars/$name"/res/values*/*.xml; do
    if [ -f "$values" ]; then
      sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$values"
    fi
  done
  for jar in "aars/$name/classes.jar" "aars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd classes && jar xf "../$jar"); fi
  done
done
