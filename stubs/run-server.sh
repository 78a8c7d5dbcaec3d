#!/usr/bin/env bash
# Starts the stand-in for the app's server and for the map search server (stubs/server/
# AppServerStub.java, a stand-in, not the real servers) on http://127.0.0.1:PORT/ (default 18080,
# the port in src/main/res/raw/app_config) and keeps it in the foreground until Ctrl-C.
# It compiles only stubs/server/*.java, against the class path of build/app (Moshi), so it needs the
# dependencies that `mvn -q -o install` resolves, not a finished app build.
# Usage: stubs/run-server.sh [PORT]
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
mvn -B -q -o -f "$root/pom.xml" -pl build/app dependency:build-classpath \
  -Dmdep.includeScope=runtime -Dmdep.outputFile="$work/classpath.txt" >/dev/null
cp=$(cat "$work/classpath.txt")
mkdir -p "$work/classes/server"
javac -d "$work/classes" -cp "$cp" "$root"/stubs/server/*.java
cp "$root/stubs/server/seed.json" "$work/classes/server/"
java -cp "$work/classes:$cp" server.AppServerStub "${1:-18080}"
