#!/usr/bin/env bash
# aapt2: compiles the libraries' and the app's res, links them against the framework into resources.ap_,
# writes R.java for the app and for each library package whose classes read their own R,
# and Robolectric's test_config.properties.
# Args: MANIFEST APP_RES AARS_DIR WORK R_DIR RES_APK TEST_CFG_DIR APP_PKG
set -euo pipefail
manifest=$1 app_res=$2 aars=$3 work=$4 gen=$5 apk=$6 test_cfg=$7 app_pkg=$8
AAPT2=${AAPT2:-/usr/bin/aapt2}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
overlays=() pkgs=()
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$(dirname "$apk")" "$test_cfg/com/android/tools"
for d in "$aars"/*/; do
  d=${d%/}; name=$(basename "$d")
  if [[ -d $d/res && -n $(ls -A "$d/res") ]]; then
    "$AAPT2" compile --dir "$d/res" -o "$work/$name.flata"
    overlays+=(-R "$work/$name.flata")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [[ -n $pkg && -f $d/classes.jar ]] && unzip -p "$d/classes.jar" | grep -aF "${pkg//.//}/R\$" >/dev/null; then
    pkgs+=("$pkg")
  fi
done
"$AAPT2" compile --dir "$app_res" -o "$work/app.flata"
extra=$(IFS=:; echo "${pkgs[*]}")
"$AAPT2" link -o "$apk" -I "$FRAMEWORK_RES" --manifest "$manifest" --auto-add-overlay \
  "${overlays[@]}" -R "$work/app.flata" --java "$gen" ${extra:+--extra-packages "$extra"}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$(realpath "$manifest")" "$(realpath "$apk")" "$app_pkg" > "$test_cfg/com/android/tools/test_config.properties"
