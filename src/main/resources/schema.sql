CREATE TABLE T_mineraux (PK_mineraux INT PRIMARY KEY, nom TEXT, nombreRecolte INT, URL TEXT);
CREATE TABLE T_primaryObjectifs (PK_Primary INT PRIMARY KEY, URL TEXT, nom TEXT, descriptif TEXT, nombreRecolte INT, nombreObjectif INT);
CREATE TABLE T_SecondaryObjectifs (PK_Secondary INT PRIMARY KEY, nom TEXT, URL TEXT, descriptif TEXT, nombreRecolte INT, nombreObjectif INT);
