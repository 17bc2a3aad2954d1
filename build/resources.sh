#!/usr/bin/env bash
# Makes R and the resource table with Debian's aapt, and puts the AARs' classes on the class paths.
set -eu
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=() packages=()
for file in $t/aars/*.aar; do
  name=$(basename "$file" .aar) aar=$t/aars/$name
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  if [[ $name = monitor || $name = espresso-idling-resource ]]; then (cd $t/test-classes && unzip -qo "../aars/$name/classes.jar"); continue; fi
  [ -f "$aar/classes.jar" ] && (cd $t/classes && unzip -qo "../aars/$name/classes.jar")
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.example.bubblelevel
PROPS
