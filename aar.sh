#!/bin/sh
# Run by exec-maven-plugin in generate-sources:  sh aar.sh <project dir> <build dir> <framework-res.apk>
# 1. Unzips every AAR that maven-dependency-plugin copied to <build>/aar/{main,test}/ and merges its
#    classes.jar (+ libs/*.jar) into <build>/classes or <build>/test-classes, i.e. onto Maven's class paths
#    (skipped for an AAR already merged since the last clean).
# 2. Runs aapt (v1, Debian) on src/main/res plus every AAR's res/ (as overlays; the app wins): the app's
#    R.java, R.txt and <build>/app.ap_ (compiled manifest + resources.arsc + res) for Robolectric; then an
#    R.java for each AAR package whose code uses R (non-empty R.txt in the AAR), with the app's ids.
# 3. Writes com/android/tools/test_config.properties into test-classes: Robolectric reads the app's
#    manifest and resources from android_resource_apk.
set -e
P=$1; T=$2; FW=$3
RES=; R=$T/generated-sources/r
rm -rf "$T/app-src"
rm -rf "$T/rtxt"; mkdir -p "$T/rtxt" "$R"
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out/META-INF/aar"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}; stamp=$out/META-INF/aar/$(basename "$d")
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
      rm -rf "$d"; unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; rm "$j"; fi
      done
      # aapt v1 vs. resources written for aapt2: <id name="x"/> -> <item type="id" name="x"/>; android:lStar
      # (API 31) is missing from the API 29 framework-res: use a private attr with the same R field name.
      find "$d" -path '*/res/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      touch "$stamp"
    fi
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES="$RES -S $d/res"
    [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$T/rtxt/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  done
done
ASSETS=; [ -d "$P/src/main/assets" ] && ASSETS="-A $P/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$P/src/main/AndroidManifest.xml" -S "$P/src/main/res" $RES $ASSETS \
  -I "$FW" -J "$R" --output-text-symbols "$T" -F "$T/app.ap_"
# R class of each AAR package: the symbols its R.txt names, with the app's final values (like AGP does)
for f in "$T"/rtxt/*; do
  [ -f "$f" ] || continue
  pkg=$(basename "$f"); mkdir -p "$R/$(echo "$pkg" | tr . /)"
  awk -v pkg="$pkg" 'NR == FNR { k = $2 " " $3; t[k] = $1; v[k] = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v[k]); next }
    (k = $2 " " $3) in v && !seen[k]++ { c[$2] = c[$2] "    public static final " t[k] " " $3 " = " v[k] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (n in c) printf "  public static final class %s {\n%s  }\n", n, c[n]; print "}" }' \
    "$T/R.txt" "$f" > "$R/$(echo "$pkg" | tr . /)/R.java"
done
mkdir -p "$T/test-classes/com/android/tools"
echo "android_resource_apk=$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
