-- Stand-in for the SMS server's database: pro_alerta stores each message in alerta.
CREATE TABLE alerta (tipo int, numero varchar(15), mensaje varchar(160));
CREATE FUNCTION pro_alerta(int, varchar, varchar) RETURNS void
    AS 'INSERT INTO alerta VALUES ($1, $2, $3)' LANGUAGE sql;
