#!/usr/bin/env bash
# Starts MariaDB on 127.0.0.1:3306 with lower_case_table_names=1 and creates the database mibenex
# and its user (mibenex / mibenex). Needs the Debian package mariadb-server and root.
set -euo pipefail
cat > /etc/mysql/mariadb.conf.d/99-mibenex.cnf <<'CNF'
[mysqld]
bind-address = 127.0.0.1
port = 3306
lower_case_table_names = 1
CNF
if ! mariadb-admin ping >/dev/null 2>&1; then
  service mariadb start >/dev/null || service mysql start
fi
for _ in $(seq 30); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS mibenex DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'mibenex'@'127.0.0.1' IDENTIFIED BY 'mibenex';
CREATE USER IF NOT EXISTS 'mibenex'@'localhost' IDENTIFIED BY 'mibenex';
GRANT ALL PRIVILEGES ON *.* TO 'mibenex'@'127.0.0.1';
GRANT ALL PRIVILEGES ON *.* TO 'mibenex'@'localhost';
FLUSH PRIVILEGES;
SQL
