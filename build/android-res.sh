#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin has
# copied the AAR files to target/aar/main (compile+runtime scope) and target/aar/test (all scopes).
#   args: BASEDIR TARGET [EXTRA_R_PACKAGES (colon-separated)]
# Writes:
#   target/classes/...               classes.jar (+ libs/*.jar) of every main AAR  -> compile, test, exec:java class path
#   target/test-classes/...          classes.jar of test-only AARs (androidx.test:monitor, espresso-idling-resource)
#   target/generated-sources/r/...   R.java for the app package and each library package that has an R.txt
#   target/resources.ap_             packaged resources + manifest (+ assets), what Robolectric loads
#   target/generated-test-resources/android/com/android/tools/test_config.properties
# Needs: bash, unzip, java (single-file source launch), Debian packages aapt + android-framework-res.
set -euo pipefail
BASEDIR=$1
TARGET=$2
EXTRA_APP_PKGS=${3:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

EXPLODED=$TARGET/aar/exploded
RES_OUT=$TARGET/aar/res
R_OUT=$TARGET/generated-sources/r
CONF_OUT=$TARGET/generated-test-resources/android/com/android/tools
STUB=$TARGET/android-stub
rm -rf "$EXPLODED" "$RES_OUT" "$R_OUT" "$STUB" "$TARGET/app-src"
mkdir -p "$EXPLODED" "$RES_OUT" "$R_OUT" "$CONF_OUT" "$STUB/res/values" "$TARGET/classes" "$TARGET/test-classes"

# --- 1. explode AARs; their classes go where javac, kotlinc, surefire and exec:java all look -----
for aar in "$TARGET"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$EXPLODED/$name"
  if [ -f "$EXPLODED/$name/classes.jar" ]; then unzip -q -o "$EXPLODED/$name/classes.jar" -d "$TARGET/classes"; fi
  for j in "$EXPLODED/$name"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$TARGET/classes"; fi
  done
done
# Support-library AARs relocated to their androidx packages (only percent here).
for aar in "$TARGET"/aar/relocate/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$EXPLODED/$name"
  java -cp "$(ls "$TARGET"/tools/asm-*.jar | paste -sd: -)" "$BASEDIR/build/Relocate.java" \
    "$EXPLODED/$name/classes.jar" "$TARGET/classes" \
    android/support/percent/=androidx/percentlayout/widget/ android/support/v4/view/=androidx/core/view/
  sed -i 's/package="android.support.percent"/package="androidx.percentlayout.widget"/' "$EXPLODED/$name/AndroidManifest.xml"
done
for aar in "$TARGET"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$TARGET/aar/main/$name.aar" ] && continue
  mkdir -p "$TARGET/aar/exploded-test/$name"
  unzip -q -o "$aar" -d "$TARGET/aar/exploded-test/$name"
  if [ -f "$TARGET/aar/exploded-test/$name/classes.jar" ]; then
    unzip -q -o "$TARGET/aar/exploded-test/$name/classes.jar" -d "$TARGET/test-classes"
  fi
done

# --- 2. library resources (rewritten for aapt v1) and the packages that need an R class --------
java "$BASEDIR/build/AarResFilter.java" "$EXPLODED" "$RES_OUT"
S_ARGS=()
for dir in "$RES_OUT"/*/; do
  [ -n "$(ls -A "$dir")" ] && S_ARGS+=(-S "${dir%/}")
done
PKGS=()
for dir in "$EXPLODED"/*/; do
  if [ -s "$dir/R.txt" ]; then   # a library reads its own R only if it has symbols
    PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
APP_PKG=$(grep -o 'package="[^"]*"' "$BASEDIR/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
if [ -n "$EXTRA_APP_PKGS" ]; then PKGS+=(${EXTRA_APP_PKGS//:/ }); fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

# --- 3. android:lStar (API 31) for an API 29 framework-res.apk ----------------------------------
# androidx.core >= 1.7 declares android:lStar in <declare-styleable name="ColorStateListItem">,
# and its classes read R.styleable.ColorStateListItem_android_lStar, so the attribute must exist
# with its real id. A second "android" package (aapt -x gives package id 0x01) supplies it; aapt
# merges both -I packages. The id is android.R.attr.lStar of android-all:
#   javap -constants -cp android-all-*.jar 'android.R$attr' | grep lStar   ->  16844359 = 0x01010647
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
cat > "$STUB/res/values/attrs.xml" <<'EOF_STUB'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF_STUB
"$AAPT" package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/android-stub.apk"

# --- 4. aapt: R.java + resources.ap_ ------------------------------------------------------------
# -S order is precedence (first wins): app res first. --max-res-version 29 skips values-v31/color-v31
# (material's dynamic colours refer to @android:color/system_* of API 31, absent from API 29).
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --max-res-version 29 \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" -I "$STUB/android-stub.apk" \
  $([ -d "$BASEDIR/src/main/res" ] && echo -S "$BASEDIR/src/main/res") "${S_ARGS[@]}" \
  ${ASSETS[@]+"${ASSETS[@]}"} \
  --extra-packages "$EXTRA" \
  -J "$R_OUT" \
  -F "$TARGET/resources.ap_" 2>&1 \
  | { grep -v -e 'is beyond type entryCount' -e 'ResTable_typeSpec entry count inconsistent' -e '^max res 29, skipping' || true; }
# Each library's R keeps only its R.txt symbols (the app's R stays complete).
java "$BASEDIR/build/RTrim.java" "$R_OUT" "$EXPLODED"

# --- 5. tell Robolectric where the packaged app is ----------------------------------------------
cat > "$CONF_OUT/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res: $(( ${#S_ARGS[@]} / 2 + 1 )) res dirs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages, $(du -k "$TARGET/resources.ap_" | cut -f1) KiB resources.ap_"
