#!/bin/bash
# aapt.sh <basedir> <builddir>: unpack the AARs that maven-dependency-plugin copied to <builddir>/aars,
# put their classes on the class path (<builddir>/classes), merge the libraries' <application> entries
# into the app manifest, run aapt: R.java for the app and every library package with resources, and
# the resource apk; then write Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
B=$1 T=$2
pkg() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
APP=$(pkg "$B/src/main/AndroidManifest.xml")
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(-S "$B/src/main/res") ASSETS=() EXTRA=() LIBAPP=""
[ ! -d "$B/src/main/assets" ] || ASSETS+=(-A "$B/src/main/assets")
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$T/classes"; done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES+=(-S "$d/res"); p=$(pkg "$d/AndroidManifest.xml"); [ "$p" = "$APP" ] || EXTRA+=("$p")
  fi
  [ ! -d "$d/assets" ] || ASSETS+=(-A "$d/assets")
  # children of a non-empty <application> in the library manifest (e.g. Picasso's provider)
  LIBAPP+="$(awk '/<\/application>/{f=0} f==2{print} f==1&&/\/>/{f=0} f==1&&/>/{f=2}
                  /<application/&&!/\/>/{f=(/>/?2:1)}' "$d/AndroidManifest.xml" | sed "s/\${applicationId}/$APP/g")"$'\n'
done
awk -v libs="$LIBAPP" '/<\/application>/{printf "%s", libs} {print}' "$B/src/main/AndroidManifest.xml" > "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd:)"
printf '%s\n' "android_merged_manifest=$T/AndroidManifest.xml" "android_resource_apk=$T/resources.ap_" \
  "android_custom_package=$APP" > "$T/test-classes/com/android/tools/test_config.properties"
