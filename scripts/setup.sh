#!/usr/bin/env bash
# Installs and starts what the program needs on this machine: MariaDB with the database loaded from
# src/main/resources/schema.sql, and the stand-ins (stubs/StubServer.java on 9090, the FTP server on 2121).
# Safe to run twice: the database named by DB_NAME (default cab) is dropped and reloaded each time.
set -euo pipefail
cd "$(dirname "$0")/.."
DB_NAME="${DB_NAME:-cab}"

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

if ! command -v mariadbd >/dev/null || ! /usr/bin/python3 -c 'import pyftpdlib' 2>/dev/null; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server python3-pyftpdlib >/dev/null
fi

if ! up 3306; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	(mysqld_safe --user=mysql >/dev/null 2>&1 &)
	for _ in $(seq 60); do up 3306 && break; sleep 1; done
fi

mariadb -uroot <<SQL
CREATE USER IF NOT EXISTS 'cab'@'localhost' IDENTIFIED BY 'cab';
DROP DATABASE IF EXISTS \`$DB_NAME\`;
CREATE DATABASE \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
GRANT ALL ON \`$DB_NAME\`.* TO 'cab'@'localhost';
SQL
mariadb -uroot --default-character-set=utf8mb4 "$DB_NAME" < src/main/resources/schema.sql

mkdir -p stubs/ftp-root
if ! up 9090; then
	(nohup java stubs/StubServer.java 9090 > stubs/stub-server.log 2>&1 &)
fi
if ! up 2121; then
	(nohup /usr/bin/python3 -m pyftpdlib -i localhost -p 2121 -u upyun -P upyun -w -d stubs/ftp-root > stubs/ftp-server.log 2>&1 &)
fi
for port in 9090 2121; do
	for _ in $(seq 60); do up $port && break; sleep 1; done
	up $port || { echo "stand-in on port $port did not start" >&2; exit 1; }
done
echo "MariaDB database $DB_NAME loaded; stand-ins on 9090 (session, JPush, SMS) and 2121 (FTP)"
