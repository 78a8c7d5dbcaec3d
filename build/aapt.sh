#!/usr/bin/env bash
# Links src/main/res with the AARs' res/ through Debian's aapt: writes R.java for the app and for
# each library package (target/generated-sources/r), the resource apk that Robolectric reads
# (target/resources.ap_) and com/android/tools/test_config.properties pointing at it.
# Usage: aapt.sh PROJECT_ROOT AAR_DIR TARGET_DIR
# RES_DIR and MANIFEST, when set, stand for src/main/res and src/main/AndroidManifest.xml.
set -euo pipefail
root=$1 aars=$2 target=$3
res=${RES_DIR:-$root/src/main/res}
manifest=${MANIFEST:-$root/src/main/AndroidManifest.xml}
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# The AARs' resources, made readable by aapt (see build/fix-aar-res.py), and their packages; the
# map SDK and the sign-in SDK in src/main/java read their resources through R of their own package.
python3 "$root/build/fix-aar-res.py" "$aars" "$work/res" > "$work/packages.txt"
res_args=()
for d in "$work"/res/*/; do res_args+=(-S "$d"); done

# Framework resources: those of android-all 14 (see build/android-libs/pom.xml), as an apk.
fw=$work/framework.apk
jar=$(find ~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077 -name '*.jar' | head -1)
mkdir -p "$work/fw" && (cd "$work/fw" && unzip -qo "$jar" AndroidManifest.xml resources.arsc && zip -q0 "$fw" AndroidManifest.xml resources.arsc)

# Assets: the app's own and those of the AARs (ThreeTenABP's time-zone data, for one), merged.
assets=$target/merged-assets
rm -rf "$assets" && mkdir -p "$assets"
for dir in "$aars"/*/assets "$root/src/main/assets"; do
  if [ -d "$dir" ]; then cp -r "$dir"/. "$assets"/; fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$res" "${res_args[@]}" \
  -I "$fw" -J "$target/generated-sources/r" -A "$assets" \
  --extra-packages "$(paste -sd: "$work/packages.txt"):com.bratetor.android.zms.maps:com.ixvano.android.openidconnectsdk" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.ixvano.android.dcarshare
PROPS
