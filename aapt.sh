#!/bin/bash
# Run by Maven (generate-sources): compiles src/main/res with the res of every aar in target/aar
# into target/app.apk with Debian's aapt, writes the libraries' R classes to target/r and
# unpacks each aar's classes.jar into target/classes. src/main/java/com/garverex/R.java stays the app's R.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-res r app.apk
mkdir -p aar-res r classes
res=()
packages=()
for aar in aar/*.aar; do
    dir=aar-res/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d classes
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know the aapt 2 form <id name="x"/>
        grep -rlZ '<id name=' "$dir/res" | xargs -0r sed -i 's/<id name=/<item type="id" name=/g'
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm r/com/garverex/R.java
