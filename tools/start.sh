#!/usr/bin/env bash
# Starts the program: builds it, then runs the app under Robolectric from its launcher against the
# stand-in server (started in-process on a free loopback port; the app's `novel.server` setting is
# pointed at it). Prints each screen reached with its texts; pictures go to app/target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q install -DskipTests
mvn -B -pl app surefire:test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  | grep -v '^\[INFO\]'
