CREATE TABLE IF NOT EXISTS api_user (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	appid VARCHAR(64),
	secret VARCHAR(64),
	create_time TIMESTAMP,
	modify_time TIMESTAMP);
CREATE TABLE IF NOT EXISTS api_interface (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	create_time TIMESTAMP,
	modify_time TIMESTAMP);
CREATE TABLE IF NOT EXISTS api_user_interface (
	user_id BIGINT REFERENCES api_user(id) ON DELETE CASCADE,
	interface_id BIGINT REFERENCES api_interface(id) ON DELETE CASCADE,
	PRIMARY KEY (user_id, interface_id));
