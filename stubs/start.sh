#!/usr/bin/env bash
# 启动本服务在本机所需的一切（可重复执行）：MariaDB、Redis、stubs/ 的构建、TX-LCN 事务管理器、工作流服务替身。
# 后台进程均脱离终端，日志写在 stubs/target/ 下。
set -e
cd "$(dirname "$0")"
mkdir -p target
if ! command -v mysqld_safe >/dev/null || ! command -v redis-server >/dev/null; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server >target/apt.log
fi
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_port() { # 端口 日志 [进程]
	for i in $(seq 180); do
		answers "$1" && return
		[ -z "$3" ] || kill -0 "$3" 2>/dev/null || break
		sleep 1
	done
	tail -50 "$2"; echo "port $1 does not answer" >&2; exit 1
}
if ! answers 3306; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	setsid mysqld_safe >target/mariadb.log 2>&1 </dev/null &
	wait_port 3306 target/mariadb.log
fi
answers 6379 || redis-server --daemonize yes --logfile "$PWD/target/redis.log" </dev/null
mysql -e "CREATE DATABASE IF NOT EXISTS cysaza DEFAULT CHARACTER SET utf8mb4;
	CREATE DATABASE IF NOT EXISTS tx_manager;
	CREATE USER IF NOT EXISTS 'cysaza'@'localhost' IDENTIFIED BY 'cysaza';
	GRANT ALL ON cysaza.* TO 'cysaza'@'localhost';
	GRANT ALL ON tx_manager.* TO 'cysaza'@'localhost';"
mvn -q install
start() { # 端口 模块
	answers "$1" && return
	# 事务管理器基于 Spring Boot 2.0，在 Java 17 上需要开放 java.lang
	setsid java --add-opens java.base/java.lang=ALL-UNNAMED -jar "$2/target/$2-1.0.0.jar" >"target/$2.log" 2>&1 </dev/null &
	wait_port "$1" "target/$2.log" $!
}
start 8070 tx-manager
start 8090 cysaza-flowable-server
