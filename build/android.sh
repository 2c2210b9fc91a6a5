#!/usr/bin/env bash
# Android build steps Maven lacks: puts each AAR's classes on the class path (target/classes),
# runs Debian's aapt over the app's and the AARs' resources to write R.java and the resource APK,
# and tells Robolectric where the manifest and the resource APK are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
work=$target/aar
classes=$target/classes
mkdir -p "$work" "$classes" "$target/test-libs" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

stamp=$target/aar.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "${work:?}/$name"
    mkdir -p "$work/$name"
    unzip -q -o "$aar" -d "$work/$name"
    case "$name" in
      # Robolectric's own AARs go on the test class path only.
      monitor-*|espresso-idling-resource-*) cp "$work/$name/classes.jar" "$target/test-libs/${name%-*}.jar"; continue ;;
    esac
    for jar in "$work/$name/classes.jar" "$work/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes"
    done
    rm -f "$classes/module-info.class"
  done
  touch "$stamp"
fi

res=(-S "$base/src/main/res")
packages=()
for dir in "$work"/*/; do
  case "$(basename "$dir")" in monitor-*|espresso-idling-resource-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ir.zaldador.detal
PROPS
