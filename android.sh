#!/usr/bin/env bash
# Maven's generate-sources step (see pom.xml): Maven puts no AAR on a class path, so this unpacks
# the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
# target/classes, links the app's and the libraries' resources with Debian's aapt into R and
# target/res/resources.ap_, and writes the test_config.properties that tells Robolectric where
# the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
t=$root/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/res" "$t/test-classes/com/android/tools"

res=()
packages=()
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$t/classes"; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # androidx.cardview's R is src/main/java/androidx/cardview/R.java, whose ids res/values/public.xml fixes.
    if [ -s "$d/R.txt" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$t/res/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/res/resources.ap_
android_custom_package=com.team.app
EOF
