-- 后台: 管理员, 请求日志, 直播内容
CREATE TABLE sys_user (
	user_id INT AUTO_INCREMENT PRIMARY KEY,
	user_name VARCHAR(64) NOT NULL,
	password VARCHAR(64) NOT NULL,
	user_salt VARCHAR(16),
	role INT,
	isdel INT DEFAULT 0,
	login_count INT DEFAULT 0,
	create_date DATETIME,
	last_login_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
INSERT INTO sys_user (user_name, password, user_salt, role, isdel, login_count, create_date)
VALUES ('admin', MD5('admin123123'), '123', 1, 0, 0, NOW());
CREATE TABLE cku_match_logger (
	id VARCHAR(36) PRIMARY KEY,
	add_time DATETIME,
	method VARCHAR(10),
	url VARCHAR(255),
	remote_addr VARCHAR(64),
	user_id VARCHAR(32),
	param TEXT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cab_live_content (
	content_id INT AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(255),
	video_url VARCHAR(512),
	create_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- CKU 会员服务: 前台登录, 余额, 支付记录, 犬种
CREATE TABLE cku_login_user (
	userid INT AUTO_INCREMENT PRIMARY KEY,
	username VARCHAR(64) NOT NULL,
	userpassword VARCHAR(32),
	cku_id VARCHAR(32)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cku_member_balance (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_id VARCHAR(32) NOT NULL,
	money_amount DECIMAL(18,4) NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cku_user_pay_list (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_id VARCHAR(32),
	money_type VARCHAR(32),
	money_date DATETIME,
	money_amount DECIMAL(18,4),
	money_way VARCHAR(32) NOT NULL DEFAULT '',
	running_number VARCHAR(64),
	pay_state VARCHAR(8),
	out_trade_no VARCHAR(64),
	alipay_s VARCHAR(32),
	add_time DATETIME,
	operater VARCHAR(32)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cku_dog_class (
	id INT AUTO_INCREMENT PRIMARY KEY,
	dog_code VARCHAR(32),
	dog_english_name VARCHAR(128),
	dog_english_nickname VARCHAR(128),
	dog_china_name VARCHAR(128),
	dog_china_nickname VARCHAR(128),
	short_name VARCHAR(32),
	hot VARCHAR(2),
	dog_image VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- App 用户, 账号绑定, 地区, 验证码, 分享内容
CREATE TABLE cab_user (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	username VARCHAR(50),
	password VARCHAR(255),
	phone VARCHAR(20),
	name VARCHAR(50),
	real_name VARCHAR(50),
	avatar VARCHAR(255),
	regist_ip VARCHAR(64),
	province_id INT,
	city_id INT,
	area_id INT,
	pay_pass_word VARCHAR(255),
	code_time DATETIME,
	random_code VARCHAR(64),
	card_id VARCHAR(32),
	age VARCHAR(10),
	is_female INT,
	fully_registered INT DEFAULT 0,
	create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cab_third_party (
	id INT AUTO_INCREMENT PRIMARY KEY,
	cab_user_id INT NOT NULL UNIQUE,
	cku_user_id VARCHAR(64),
	wx VARCHAR(128),
	qq VARCHAR(128),
	sina VARCHAR(128),
	tcb VARCHAR(128),
	phone VARCHAR(20),
	create_time DATETIME,
	update_time DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cku_dv_user (
	user_id VARCHAR(64) PRIMARY KEY,
	cku_id VARCHAR(64),
	user_name VARCHAR(64),
	pass_word VARCHAR(64)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE cku_user (
	id INT AUTO_INCREMENT PRIMARY KEY,
	member_num VARCHAR(64),
	id_num VARCHAR(32),
	name_spelling VARCHAR(100),
	isnewuser VARCHAR(2),
	member_end_date DATE
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE province (
	id INT PRIMARY KEY,
	name VARCHAR(50)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE city (
	id INT PRIMARY KEY,
	province_id INT,
	name VARCHAR(50)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE area (
	id INT PRIMARY KEY,
	city_id INT,
	name VARCHAR(50)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

INSERT INTO province (id, name) VALUES (1, '北京市'), (2, '广东省');
INSERT INTO city (id, province_id, name) VALUES (1, 1, '北京市'), (2, 2, '广州市');
INSERT INTO area (id, city_id, name) VALUES (1, 1, '东城区'), (2, 2, '天河区');

CREATE TABLE cab_validation_code (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	phone VARCHAR(20),
	code VARCHAR(10),
	used TINYINT DEFAULT 0,
	create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE content (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(200),
	content TEXT,
	create_time DATETIME DEFAULT CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- 推送消息; 推荐消息及发给每个用户的副本 (user_id 不为空)
CREATE TABLE cab_push (
	id INT AUTO_INCREMENT PRIMARY KEY,
	content VARCHAR(500),
	type INT,
	type_id INT,
	create_user INT,
	create_date DATETIME,
	status INT DEFAULT 0,
	is_push INT DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cab_mymessage (
	id INT AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(255),
	content TEXT,
	type INT,
	status INT DEFAULT 0,
	create_time DATETIME,
	sys_user_id INT,
	user_id BIGINT,
	is_read INT DEFAULT 0,
	KEY idx_user (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
-- OAuth2 注册的客户端
CREATE TABLE oauth2_client (
	client_id VARCHAR(64) NOT NULL PRIMARY KEY,
	client_secret VARCHAR(64) NOT NULL,
	client_name VARCHAR(64) NOT NULL,
	redirect_uri VARCHAR(255) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
INSERT INTO oauth2_client (client_id, client_secret, client_name, redirect_uri)
VALUES ('cab-client', 'cab-secret', '爱宠宝', 'http://localhost:8080/oauth2Client/');
-- CKU 犬只, 展会, 展会报名, 订单与购物车, 支付方式
CREATE TABLE cku_dog (
	id INT AUTO_INCREMENT PRIMARY KEY,
	pedigree_num VARCHAR(32),
	dogtype VARCHAR(64),
	dog_type VARCHAR(32),
	type_group VARCHAR(32),
	type_eg_name VARCHAR(128),
	dog_owner VARCHAR(64),
	member_num VARCHAR(32),
	breeder VARCHAR(64),
	dog_eg_name VARCHAR(128),
	dog_cn_name VARCHAR(128),
	dog_gender VARCHAR(8),
	dog_birthday DATE,
	identifi_sign VARCHAR(64),
	overseas_reg_certifi VARCHAR(64),
	f_pedigree_num VARCHAR(32),
	m_pedigree_num VARCHAR(32)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cku_match (
	id INT AUTO_INCREMENT PRIMARY KEY,
	show_num VARCHAR(32),
	show_name VARCHAR(128),
	show_location VARCHAR(128),
	starting_data DATETIME,
	ending_data DATETIME,
	bm_fei DECIMAL(10,2),
	game_type VARCHAR(16),
	organizer VARCHAR(64)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cku_shows_baoming (
	id INT AUTO_INCREMENT PRIMARY KEY,
	show_num VARCHAR(255),
	user_no VARCHAR(32),
	running_number VARCHAR(64),
	payout VARCHAR(8),
	del_tag VARCHAR(2),
	cku_studbook_num VARCHAR(32),
	age_group VARCHAR(32),
	entry_no VARCHAR(32),
	dog_owner VARCHAR(64),
	dog_owner_e VARCHAR(64),
	remark VARCHAR(255),
	entry_fee VARCHAR(32),
	leave_cancel VARCHAR(8),
	show_leave VARCHAR(8),
	breed_name VARCHAR(64),
	breed_name_e VARCHAR(128),
	fci_code VARCHAR(32),
	breed_group VARCHAR(32),
	dog_name VARCHAR(128),
	gender VARCHAR(8),
	birth DATE,
	foreign_studbook_num VARCHAR(64),
	microchip_no VARCHAR(64),
	fstudbook_num VARCHAR(32),
	fdog_name VARCHAR(128),
	mdog_name VARCHAR(128),
	mstudbook_num VARCHAR(32),
	breeder VARCHAR(64),
	opt_user VARCHAR(64),
	pay_pid INT,
	order_price DECIMAL(10,2),
	add_time DATETIME,
	pay_ckuid VARCHAR(32),
	sponsor_detil VARCHAR(255),
	info_confirm VARCHAR(8)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE sp_order_info (
	id INT AUTO_INCREMENT PRIMARY KEY,
	orderid VARCHAR(64),
	cku_id VARCHAR(32),
	username VARCHAR(64),
	sp_prices DECIMAL(10,2),
	payconfirm CHAR(1) DEFAULT '0',
	add_time DATETIME,
	sp_integral INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE sp_carts (
	id INT AUTO_INCREMENT PRIMARY KEY,
	orderid VARCHAR(64),
	cku_id VARCHAR(32),
	pid INT,
	pcount INT DEFAULT 1,
	total_price DECIMAL(10,2),
	sp_price DECIMAL(10,2),
	sp_integral INT,
	payconfirm CHAR(1) DEFAULT '0',
	add_time DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
CREATE TABLE cku_user_pay_type (
	id INT PRIMARY KEY,
	subject_name VARCHAR(64)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
INSERT INTO cku_user_pay_type VALUES (45, '北京自办展报名费'), (140, '北京合办展报名费'), (141, '杭州自办展报名费'), (142, '杭州合办展报名费');
CREATE TABLE cku_gjdl (
	id INT AUTO_INCREMENT PRIMARY KEY,
	running_number VARCHAR(64),
	cku_zsid VARCHAR(32),
	payout VARCHAR(32),
	info_confirm VARCHAR(32),
	cku_dltype VARCHAR(32),
	cku_yjtype VARCHAR(32)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
