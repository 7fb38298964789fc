create table if not exists stolen_car_info (
	idx int auto_increment primary key,
	number varchar(20) not null,
	stolen_date date
) default charset = utf8mb4;

create table if not exists camera_info (
	idx int auto_increment primary key,
	id varchar(20) not null unique
) default charset = utf8mb4;

create table if not exists cur_stolen_car_loc (
	stolen_id int not null,
	camera_id int not null
) default charset = utf8mb4;

insert ignore into camera_info(id) values ('00010001');
