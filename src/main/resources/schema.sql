-- Run at every start: creates the tables that are missing and keeps the data of the others.

-- the UI module: a column for every field of the model class of the same name
CREATE TABLE IF NOT EXISTS TBU_UI (
	ui_guid VARCHAR(32) PRIMARY KEY,
	ui_planName VARCHAR(100),
	ui_default INTEGER,
	ui_addChildModule INTEGER,
	ui_title VARCHAR(100),
	ui_apptitle VARCHAR(150),
	ui_headheight BIGINT,
	ui_headimgmode BIGINT,
	ui_headbkcolor BIGINT,
	ui_moduleheight BIGINT,
	ui_modulebkcolor BIGINT,
	ui_moduleleft BIGINT,
	ui_modulebtnwidth BIGINT,
	ui_modulebtntype BIGINT,
	ui_btntype BIGINT,
	ui_btnwidth BIGINT,
	ui_btnheight BIGINT,
	ui_order VARCHAR(10),
	ui_style VARCHAR(20),
	ui_productuser VARCHAR(150)
);

CREATE TABLE IF NOT EXISTS TBU_UIModule (
	um_guid VARCHAR(32) PRIMARY KEY,
	ui_guid VARCHAR(32),
	um_title VARCHAR(100),
	um_hint VARCHAR(150),
	um_url VARCHAR(250),
	um_leftwidth BIGINT,
	um_leftbkcolor BIGINT,
	um_clientbkcolor BIGINT,
	um_order VARCHAR(10),
	um_category VARCHAR(100),
	category VARCHAR(100),
	um_parent VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS TBU_UIFunction (
	uf_guid VARCHAR(32) PRIMARY KEY,
	um_guid VARCHAR(32),
	func_guid VARCHAR(32),
	uf_title VARCHAR(150),
	uf_hint VARCHAR(600),
	uf_order VARCHAR(10),
	uf_dispmode BIGINT,
	uf_taskprefix VARCHAR(6),
	uf_type VARCHAR(20),
	uf_url VARCHAR(500),
	url VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS TBU_UIFunctionValue (
	uf_guid VARCHAR(32),
	funcvar_guid VARCHAR(32),
	ufv_value VARCHAR(1000),
	ufv_order VARCHAR(10),
	ufv_type VARCHAR(10),
	PRIMARY KEY (uf_guid, funcvar_guid)
);

CREATE TABLE IF NOT EXISTS TBU_UIImages (
	img_guid VARCHAR(32),
	img_type BIGINT,
	img_data BIGINT,
	img_linkto VARCHAR(2000),
	PRIMARY KEY (img_guid, img_type)
);

CREATE TABLE IF NOT EXISTS TBU_UIQuick (
	uq_guid VARCHAR(200) PRIMARY KEY,
	roleid VARCHAR(32),
	ui_guid VARCHAR(32),
	uq_name VARCHAR(200),
	uq_title VARCHAR(500),
	uq_order VARCHAR(200),
	url VARCHAR(500)
);

-- the platform's users, roles and grants (a resource is a um_guid or a uf_guid)
CREATE TABLE IF NOT EXISTS TBB_User (
	userID VARCHAR(32) PRIMARY KEY,
	userName VARCHAR(100),
	password VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS tbb_userrole (
	userID VARCHAR(32),
	roleID VARCHAR(32),
	PRIMARY KEY (userID, roleID)
);

CREATE TABLE IF NOT EXISTS TBB_UserResource (
	ur_user VARCHAR(32),
	ur_resource VARCHAR(32),
	PRIMARY KEY (ur_user, ur_resource)
);

CREATE TABLE IF NOT EXISTS tbb_roleresource (
	rr_role VARCHAR(32),
	rr_resource VARCHAR(32),
	PRIMARY KEY (rr_role, rr_resource)
);

-- the seeded user admin, password admin (its MD5 digest), with the role admin
MERGE INTO TBB_User u USING (VALUES('admin', '管理员', '21232f297a57a5a743894a0e4a801fc3')) v(userID, userName, password)
	ON u.userID = v.userID WHEN NOT MATCHED THEN INSERT VALUES v.userID, v.userName, v.password;
MERGE INTO tbb_userrole r USING (VALUES('admin', 'admin')) v(userID, roleID)
	ON r.userID = v.userID AND r.roleID = v.roleID WHEN NOT MATCHED THEN INSERT VALUES v.userID, v.roleID;
