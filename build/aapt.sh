#!/usr/bin/env bash
# Turns the unpacked AARs (target/aars*) into class directories, R.java files and a resource APK for Robolectric.
# usage: aapt.sh <project.build.directory>   (run by maven-antrun-plugin in generate-sources)
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
res=(); pkgs=()
for f in "$T"/aars/*.aar "$T"/aars-test/*.aar; do   # copied there by maven-dependency-plugin copy-dependencies
  [ -d "${f%.aar}" ] && continue
  unzip -qo "$f" -d "${f%.aar}"
  # aapt 1 knows <item type="id" name=".."/> but not the newer <id name=".."/> short form
  find "${f%.aar}" -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  # framework-res.apk is API 29: drop references to android:lStar (API 31) from androidx.core's ColorStateListItem
  find "${f%.aar}" -path '*/res/values*/*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
done
for d in "$T"/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  # a library whose R.txt is not empty uses its own R class: have aapt generate one for its package
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for d in "$T"/aars-test/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/test-classes"
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 24 --target-sdk-version 34 \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" -S "$B/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
# src/main/java/com/example/R.java is the app's R: check that res/values/public.xml gave its ids, then drop aapt's copy
gen="$T/generated-sources/aapt/com/example/R.java"
grep -o '[A-Za-z_]* = 0x7f[0-9a-f]*' "$B/src/main/java/com/example/R.java" | while read -r id; do
  grep -q "int ${id// /};" "$gen" || { echo "aapt gave another id than R.java: $id" >&2; exit 1; }
done
rm "$gen"
# What Robolectric (DefaultManifestFactory) reads from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.example
PROPS
