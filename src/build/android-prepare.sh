#!/usr/bin/env bash
set -euo pipefail
BASE=$1 T=$2 JAVA=$3 RPKG=$4 EXTRA=${5:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] || {
  echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }

# 1. AAR classes -> target/classes (test AARs -> target/test-classes)
explode() {
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
  done
}
explode "$T/aar/main" "$T/classes"
explode "$T/aar/test" "$T/test-classes"
rm -f "$T"/test-classes/META-INF/*.kotlin_module  # monitor 1.8: Kotlin 1.7 crashes on it

# 2. aapt: app res first (wins), AAR res as overlays; R.java for the app + each AAR with resources
RES=(-S "$BASE/src/main/res"); PKGS=(); if [ -n "$EXTRA" ]; then PKGS+=("$EXTRA"); fi
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done
ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
for d in "$T"/aar/main/*/; do if [ -d "$d/assets" ]; then ASSETS+=(-A "$d/assets"); fi; done  # threetenabp's TZDB
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES[@]}" "${ASSETS[@]}" -I "$FW" --custom-package "$RPKG" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 3. Robolectric build-system API
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$BASE/src/main/AndroidManifest.xml" "$T/resources.ap_" "$RPKG" > "$T/test-classes/com/android/tools/test_config.properties"

# 4. kotlin-android-extensions for the unshaded compiler
K="$T/kae/kotlin-android-extensions.jar"
if [ ! -f "$T/kae/kae-relocated.jar" ] || [ "$K" -nt "$T/kae/kae-relocated.jar" ]; then
  "$JAVA" "$BASE/src/build/RelocateIntellij.java" "$K" "$T/kae/kae-relocated.jar"
fi

# 5. BuildConfig (the fields the code reads)
mkdir -p "$T/generated-sources/r/${RPKG//.//}"
cat > "$T/generated-sources/r/${RPKG//.//}/BuildConfig.java" <<JAVA
package $RPKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$RPKG";
  public static final int DATABASE_VERSION = ${DATABASE_VERSION:-1};
}
JAVA
