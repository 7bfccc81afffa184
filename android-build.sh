#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here, run at generate-sources (target dir in $1):
# AAR classes onto the class paths, R.java and the resource APK from Debian's aapt, the empty
# native SmartPlayer library, and the test_config.properties that points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
T="$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native"

# unzip exits 11 when a jar holds nothing but META-INF (support-v4 is such an umbrella).
classes() { unzip -qo "$1" -d "$2" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]; }

res_args=()
packages=()
for file in "$T"/aars/*.aar; do
  aar="${file%.aar}"
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  # Robolectric's own AARs (androidx.test) belong to the test class path only.
  case "$(basename "$aar")" in
    androidx.test.*) dest="$T/test-classes" ;;
    *) dest="$T/classes" ;;
  esac
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then classes "$jar" "$dest"; fi
  done
  # The androidx AARs are there for ImmersionBar's class checks only; their resources clash with
  # the support library's, and nothing here inflates them.
  case "$(basename "$aar")" in androidx.*) continue ;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay "${extra[@]}" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"

gcc -shared -fPIC -o "$T/native/libSmartPlayer.so" stubs/native/SmartPlayer.c

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=talrovik.tuibiji.hubeigrabdoll
PROPS
