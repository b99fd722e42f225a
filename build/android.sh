#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths, links the app's resources with
# Debian's aapt (making R for the app and each library) and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
target_sdk="$1"
t=target
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

unpack() { # aar, folder its classes go to
  local name; name=$(basename "$1" .aar)
  local dir=$t/aar/x/$name
  unzip -q -o "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
for a in $t/aar/main/*.aar; do unpack "$a" $t/classes; done
for a in $t/aar/all/*.aar; do
  [ -f "$t/aar/main/$(basename "$a")" ] || unpack "$a" $t/test-classes
done

res_args=() packages=()
for dir in $t/aar/x/*; do
  if [ -d "$dir/res" ] && [ -f "$t/aar/main/$(basename "$dir").aar" ]; then
    # aapt v1 does not read three forms that newer AARs use.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
# The libraries' assets (libphonenumber's metadata) go into the app's assets.
rm -rf $t/assets && mkdir -p $t/assets
for a in $t/aar/main/*.aar; do
  dir=$t/aar/x/$(basename "$a" .aar)
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." $t/assets/; fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml --min-sdk-version 21 --target-sdk-version "$target_sdk" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -A $t/assets \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/app.ap_

# The compilers read a mirror of the sources without the Kotlin files left out of the build.
rm -rf $t/kotlin-src && cp -rs "$PWD/src/main/java" $t/kotlin-src
for f in "${@:2}"; do rm -f $t/kotlin-src/$f; done

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.velrabex.app
PROPS
