# Stand-in for the SMS server's database: starts PostgreSQL (as root), makes it afresh and loads smsserv.sql.
set -e
service postgresql start
runuser -u postgres -- psql -v ON_ERROR_STOP=1 -c 'DROP DATABASE IF EXISTS smsserv WITH (FORCE)' \
    -c 'DROP ROLE IF EXISTS smsserv' -c "CREATE ROLE smsserv LOGIN PASSWORD 'smsserv'" \
    -c 'CREATE DATABASE smsserv OWNER smsserv'
PGPASSWORD=smsserv psql -v ON_ERROR_STOP=1 -h localhost -U smsserv smsserv -f "$(dirname "$0")/smsserv.sql"
