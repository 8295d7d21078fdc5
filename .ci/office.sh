#!/usr/bin/env bash
# Starts LibreOffice headless, listening for office conversions on 127.0.0.1:8100 (openOfficeIP/openOfficePort).
set -euo pipefail
if ! (exec 3<>/dev/tcp/127.0.0.1/8100) 2>/dev/null; then
  nohup soffice --headless --invisible --nologo --norestore --nofirststartwizard \
    --accept="socket,host=127.0.0.1,port=8100;urp;" >/tmp/soffice.log 2>&1 &
fi
for _ in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/8100) 2>/dev/null && exit 0; sleep 1; done
echo "LibreOffice did not open port 8100" >&2; exit 1
