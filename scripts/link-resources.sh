#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, links the app's
# resources with theirs through aapt 1, and puts the AARs' classes on the class paths.
# Arguments: framework-res.apk, the jar tool.
set -euo pipefail
cd "$(dirname "$0")/.."
fw=$1 jar=$2 t=target
rm -rf $t/aar-x $t/generated-sources/r && mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes
res=() pkgs=()
for scope in main test; do
  for aar in $(ls $t/aars/$scope/*.aar 2>/dev/null | sort); do
    d=$t/aar-x/$scope/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && "$jar" xf "$(readlink -f "../../../../$aar")")
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd $out && "$jar" xf "$(readlink -f "../../$j")")
    done
    if [ $scope = main ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt 1 reads <item type="id" name="x"/>, not aapt2's <id name="x"/>
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
rm -rf $t/classes/META-INF $t/test-classes/META-INF
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" \
  "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
# The app's own R.java stays the app's R
rm -f $t/generated-sources/r/com/caldanix/magiceye/R.java
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(readlink -f $t/resources.ap_)
android_merged_manifest=$(readlink -f src/main/AndroidManifest.xml)
android_custom_package=com.caldanix.magiceye
PROPS
