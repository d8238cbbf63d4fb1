#!/bin/bash
# Called by the build (pom.xml, generate-sources) with the main and the test AARs.
# Puts each AAR's classes.jar on the classpath and makes R and target/resources.ap_ with Debian's aapt.
set -e
mkdir -p target/aars target/generated-sources/r target/classes target/test-classes/com/android/tools
for aar in $1; do
    dir=target/aars/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
done
for aar in $2; do
    unzip -qo -p "$aar" classes.jar > target/aars/test.jar
    unzip -qo target/aars/test.jar -d target/test-classes -x 'META-INF/*'
done
# aapt v1 refuses <id name="x"/> in values.xml
sed -i -E 's#<id name="([^"]*)" ?/>#<item name="\1" type="id"/>#g' target/aars/*/res/values/values.xml
res=() packages=()
for dir in target/aars/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.soft.time.sql_server\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
