#!/usr/bin/env bash
# Runs in generate-sources (from exec-maven-plugin), after maven-dependency-plugin has copied
# every AAR dependency into target/aar-files/main (compile scope) and target/aar-files/test (test-only).
#  1. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes or target/test-classes
#  2. runs Debian's aapt (v1) over app res + every AAR res -> R.java for app + library packages
#     and target/resources.ap_ (binary resources + manifest) for Robolectric
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET=${2:?build dir}
APP_PKG=${3:?app package}
OWN_PKGS=${4:-}   # other packages the project's code imports R from (colon separated)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# unzip the .aar files copied by maven-dependency-plugin (copy-dependencies, includeTypes=aar)
for scope in main test; do
  rm -rf "$TARGET/aars/$scope"; mkdir -p "$TARGET/aars/$scope"
  for a in "$TARGET/aar-files/$scope"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    unzip -qo "$a" -d "$TARGET/aars/$scope/$n"
  done
done

# aapt1 does not understand some aapt2-era syntax found in AAR values:
#   <id name="x"/>                                  -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:foo"/>   -> <attr name="android:foo"/>  (framework attr re-declared)
find "$TARGET/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'

extract_classes() { # $1 = aar dir root, $2 = destination classes dir
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -x 'META-INF/*' -d "$2"
      # keep the Kotlin module files: kotlinc finds the AARs' top-level functions (lifecycleScope, isVisible) through them
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
    done
  done
}
extract_classes "$TARGET/aars/main" "$TARGET/classes"
extract_classes "$TARGET/aars/test" "$TARGET/test-classes"

# aapt: app res first (highest priority), then each library's res as an overlay.
RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for d in "$TARGET"/aars/main/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "${d%/}/res"); fi
done
# aapt1 fails on forward references (@id/x used before the @+id/x that defines it, common in
# material/constraintlayout layouts): declare every id named in any res XML up front.
IDS="$TARGET/aapt-ids/res/values"; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '"@\+?id/[A-Za-z0-9_.]+"' "$BASEDIR/src/main/res" "$TARGET"/aars/main/*/res 2>/dev/null \
    | sed -E 's/"@\+?id\/([^"]+)"/\1/' | sort -u | sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'; } > "$IDS/aapt_ids.xml"
RES_ARGS+=(-S "$TARGET/aapt-ids/res")

IFS=: read -ra OWN <<< "$OWN_PKGS"
EXTRA=$(printf '%s\n' "${PKGS[@]}" "${OWN[@]}" | sort -u | paste -sd: -)

GEN="$TARGET/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/android-assets"
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --custom-package "$APP_PKG" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_"
set +x
# aapt writes the full R (with javadoc for every styleable, ~2.3 MB) once per package; strip the
# comments so javac/kotlinc have less to parse.
find "$GEN" -name R.java -print0 | xargs -0 -r -P4 perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'
