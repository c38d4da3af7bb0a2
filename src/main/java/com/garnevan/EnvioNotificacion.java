/*
 * Sends one SMS by calling the stored procedure pro_alerta on the SMS database, using the driver,
 * URL and credentials that IConfiguration reads from its bundle. The message is cut to 160
 * characters and logged, then bound with the number. Failures are only printed and logged, so the
 * caller gets no signal of whether sending worked.
 */
package com.garnevan;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.log4j.Logger;

/**
 * Utilidad para enviar mensajes a moviles por medio del procedimiento
 * pro_alerta de la base de datos de SMS
 */
public class EnvioNotificacion {

    private static final Logger log = Logger.getLogger(EnvioNotificacion.class);

    /**
     * Envia el mensaje de texto especificado al numero especificado
     *
     */
    public static void enviarNotificacion(String numero, String mensaje) {
        Connection conn = null;
        CallableStatement stmt = null;
        // The three placeholders are bound in order below: a fixed 1, then the number, then the
        // message.
        String SQL_SP_ALERTA = "{ call pro_alerta(?, ?, ?) }";
        // A null mensaje throws NullPointerException at the length check, which sits outside the
        // try and so reaches the caller.
        String msj = mensaje;
        // Messages over 160 characters keep only their first 160.
        if(msj.length()>160){
            // For example, a 200-character message keeps indexes 0 to 159.
            msj = msj.substring(0, 160);
        }
        log.info("Mensaje " + msj);
        try {
            // This loads the configured JDBC driver class so that DriverManager can find it.
            Class.forName(IConfiguration.DB_SMSSERV_CLASS);
            conn = DriverManager.getConnection(IConfiguration.DB_SMSSERV_URL,
                                               IConfiguration.DB_SMSSERV_USER,
                                               IConfiguration.DB_SMSSERV_PASS);
            if (conn == null) {
                log.error("Connection refused to " + IConfiguration.DB_SMSSERV_URL);
            } else {
                log.info("connected to " + IConfiguration.DB_SMSSERV_URL);
                stmt = conn.prepareCall(SQL_SP_ALERTA);
                stmt.setInt(1, 1);
                stmt.setString(2, numero);
                stmt.setString(3, msj);
                stmt.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("Error: " + e);
        } finally {
            try {
                // The statement is only set after a connection exists, and it is closed before the
                // connection.
                if (conn != null) {
                    if (stmt != null) {
                        stmt.close();
                    }
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                log.error("Error: " + e);
            }
        }
    }
}
