#!/bin/sh -e
# Builds the app with aapt2 and javac, then starts MainActivity under Robolectric.
C=node_modules/@capacitor/android/capacitor/src/main
[ -d $C ] || npm i --no-save @capacitor/android@6.2.1
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "target/[artifact]-[revision].[ext]"
P=com.getcapacitor.android CP=target/classes:src/test/resources:$(echo target/*.jar | tr ' ' :)
for a in target/*.aar; do
  d=${a%.aar}; unzip -qod $d $a; CP=$CP:$d/classes.jar
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for d in $C/res target/*/res src/main/res; do
  n=$((n+1)); aapt2 compile --dir $d -o target/$n.zip; R="$R -R target/$n.zip"
done
awk -v RS='[{;]' '/class/{t=$NF}/0x/{print "com.cyderex.game:" t "/" $(NF-2) " = " $NF}' src/main/java/com/cyderex/game/R.java >target/ids
aapt2 link -o target/app.ap_ -I target/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $R --java target/gen --custom-package ${P%%:*} --extra-packages ${P#*:} -A src/main/assets -A $C/assets --stable-ids target/ids
javac -d target/classes -cp $CP $(find src/*/java $C/java target/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore com.cyderex.game.MainActivityTest
