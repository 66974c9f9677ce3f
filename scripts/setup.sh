#!/usr/bin/env bash
# 在本机安装并启动程序所需: MariaDB (由 src/main/resources/schema.sql 载入数据库 cab),
# 以及替身服务 (9090 端口的 stubs/StubServer.java, 2121 端口的 FTP 服务器)。
# 可重复运行: 每次都删除并重新载入数据库 cab。
set -euo pipefail
cd "$(dirname "$0")/.."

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
DROP DATABASE IF EXISTS cab;
CREATE DATABASE cab DEFAULT CHARACTER SET utf8mb4;
GRANT ALL ON cab.* TO 'cab'@'localhost';
SQL
mariadb -uroot --default-character-set=utf8mb4 cab < src/main/resources/schema.sql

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
echo "MariaDB database cab loaded; stand-ins on 9090 (session, JPush, SMS) and 2121 (FTP)"
