#!/usr/bin/env bash
# Run by Maven (generate-sources) with the target folder: unpacks the AARs that Maven copied into
# target/aar (their classes go onto the test class path), makes R for every AAR package from their
# resources with Debian's aapt, and writes the test_config.properties that Robolectric reads.
set -e
t=$1 a=$1/aar here=$(pwd)
rm -rf "$a/x" "$a/classes" "$t/generated-sources/r"
mkdir -p "$a/x" "$a/classes/com/android/tools" "$t/generated-sources/r"
files=("$a"/*.design-*.aar)
for f in "$a"/*.aar; do [[ $f == *.design-* ]] || files+=("$f"); done
res=() pkgs=()
for f in "${files[@]}"; do
  d=$a/x/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$a/classes"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
# aapt takes no asset with a non-ASCII name, so the assets go into the package with jar.
mkdir -p "$t/apk" && rm -rf "$t/apk/assets" && cp -r src/main/assets "$t/apk/assets"
jar --update --no-manifest --file "$t/resources.ap_" -C "$t/apk" assets
cat > "$a/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_custom_package=qu.qyhz
PROPS
