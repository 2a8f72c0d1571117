#!/usr/bin/env bash
# Runs from Maven (exec-maven-plugin, generate-sources). Inputs come as environment
# variables from pom.xml. Needs Debian's aapt and android-framework-res.
#  1. unzips every AAR that maven-dependency-plugin copied to AAR_DIR, and copies the
#     classes of every AAR (classes.jar, libs/*.jar) into target/classes,
#     so that javac, surefire and Robolectric see them (Maven puts no .aar on a class path);
#  2. runs aapt once over the app's res/ and every AAR's res/ to write R.java for the app
#     package and for every library package (--extra-packages), and the binary resources
#     APK that Robolectric loads (android_resource_apk in com/android/tools/test_config.properties).
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
for v in AAR_DIR MANIFEST RES_DIR GEN_DIR CLASSES_DIR APK; do
  [ -n "${!v:-}" ] || { echo "android-resources.sh: $v is not set" >&2; exit 1; }
done
command -v "$AAPT" >/dev/null 2>&1 || {
  echo "android-resources.sh: '$AAPT' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || {
  echo "android-resources.sh: $FRAMEWORK_RES missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

unzip_to() { # zip file, destination dir
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && "${JAR:-jar}" xf "$1")
  fi
}

mkdir -p "$GEN_DIR" "$CLASSES_DIR" "$(dirname "$APK")"
res_args=(-S "$RES_DIR")
packages=()
shopt -s nullglob
for aar in "$AAR_DIR"/*.aar; do
  lib=${aar%.aar}
  rm -rf "$lib"
  unzip_to "$aar" "$lib"
  if [ -f "$lib/classes.jar" ]; then unzip_to "$lib/classes.jar" "$CLASSES_DIR"; fi
  for j in "$lib"/libs/*.jar; do unzip_to "$j" "$CLASSES_DIR"; done
  if [ -d "$lib/res" ] && [ -n "$(find "$lib/res" -type f -print -quit)" ]; then
    res_args+=(-S "$lib/res")
  fi
  # A library needs an R class only if it has symbols (an empty R.txt means none).
  if [ -f "$lib/R.txt" ] && [ ! -s "$lib/R.txt" ]; then continue; fi
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
rm -rf "$CLASSES_DIR/META-INF"

asset_args=()
ASSETS_DIR=${ASSETS_DIR:-$(dirname "$RES_DIR")/assets}
if [ -d "$ASSETS_DIR" ]; then asset_args=(-A "$ASSETS_DIR"); fi

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# The first -S wins over later ones; --auto-add-overlay lets later ones add new resources.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN_DIR" -F "$APK"
