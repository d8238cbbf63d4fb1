-- For the SQL web service stand-in: the default database DefaultDB (clientsq_sqlprojectdb) with the tables
-- the sample queries use, the tables the service keeps users' databases and coins in, and its MariaDB user.
-- Load as root: mysql < stubs/sqlprojectdb.sql
DROP DATABASE IF EXISTS clientsq_sqlprojectdb;
CREATE DATABASE clientsq_sqlprojectdb;
USE clientsq_sqlprojectdb;

CREATE TABLE student (sid INT PRIMARY KEY, fname VARCHAR(50), age INT, city VARCHAR(50), section VARCHAR(5));
INSERT INTO student VALUES (1, 'ali', 22, 'Lahore', 'A'), (2, 'sara', 19, 'Karachi', 'B'), (3, 'ahmed', 24, 'Lahore', 'A'),
    (4, 'zainab', 20, 'Multan', 'B'), (5, 'usman', 21, 'Karachi', 'A'), (6, 'amna', 18, 'Multan', 'A');

CREATE TABLE teacher (tid INT PRIMARY KEY, t_fname VARCHAR(50), age INT, salary INT);
INSERT INTO teacher VALUES (1, 'imran', 34, 120000), (2, 'hina', 29, 85000), (3, 'kamran', 41, 160000), (4, 'nadia', 32, 95000);

CREATE TABLE course (cid INT PRIMARY KEY, title VARCHAR(50));
INSERT INTO course VALUES (1011, 'Databases'), (1012, 'Programming'), (1013, 'Networks');

CREATE TABLE enrollment (sid INT, cid INT);
INSERT INTO enrollment VALUES (1, 1011), (1, 1012), (2, 1012), (3, 1013), (6, 1011), (7, 1012);

CREATE TABLE allocation (tid INT, cid INT);
INSERT INTO allocation VALUES (1, 1011), (2, 1012), (3, 1013), (4, 1012);

CREATE DATABASE IF NOT EXISTS sqlservice;
CREATE TABLE IF NOT EXISTS sqlservice.user_dbs (email VARCHAR(100), dbname VARCHAR(100));
CREATE TABLE IF NOT EXISTS sqlservice.user_coins (email VARCHAR(100) PRIMARY KEY, coins INT);

CREATE USER IF NOT EXISTS 'sqlservice'@'localhost' IDENTIFIED BY 'sqlservice';
CREATE USER IF NOT EXISTS 'sqlservice'@'127.0.0.1' IDENTIFIED BY 'sqlservice';
GRANT ALL ON `clientsq\_%`.* TO 'sqlservice'@'localhost', 'sqlservice'@'127.0.0.1';
GRANT ALL ON sqlservice.* TO 'sqlservice'@'localhost', 'sqlservice'@'127.0.0.1';
