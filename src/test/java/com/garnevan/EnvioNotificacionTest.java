/*
 * Checks that each notification sent leaves one alert row, and how an over-long number or message
 * is handled, reading the alerta table through a helper that also empties it; the setup drains it
 * so each test starts with no rows.
 */
package com.garnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.Test;

public class EnvioNotificacionTest {

    /** Lee y borra las filas de alerta, como "tipo numero mensaje" separadas por ';' */
    private static String leer() throws SQLException {
        // Deletes and returns rows in one statement; with no rows string_agg yields NULL, read
        // back as null.
        try (Connection conn = DriverManager.getConnection(IConfiguration.DB_SMSSERV_URL,
                IConfiguration.DB_SMSSERV_USER, IConfiguration.DB_SMSSERV_PASS);
             ResultSet rs = conn.createStatement().executeQuery("WITH d AS (DELETE FROM alerta RETURNING *)"
                + " SELECT string_agg(tipo || ' ' || numero || ' ' || mensaje, ';') FROM d")) {
            rs.next();
            return rs.getString(1);
        }
    }

    @Before
    public void vaciar() throws SQLException {
        leer();
    }

    @Test
    public void enviaYGuarda() throws SQLException {
        EnvioNotificacion.enviarNotificacion("5551234", "Hola");
        EnvioNotificacion.enviarNotificacion("5555678", "Adios");
        assertEquals("1 5551234 Hola;1 5555678 Adios", leer());
    }

    @Test
    public void errorSeRegistraYNoGuarda() throws SQLException {
        StringWriter log = new StringWriter();
        // Captures the class's log output in memory to check for the error line.
        Logger.getLogger(EnvioNotificacion.class).addAppender(new WriterAppender(new SimpleLayout(), log));
        EnvioNotificacion.enviarNotificacion("1234567890123456", "Hola");
        assertTrue(log.toString().contains("ERROR - Error: "));
        assertEquals(null, leer());
    }

    @Test
    public void cortaA160() throws SQLException {
        // Two hundred 'a' characters, from a zeroed char array.
        String texto = new String(new char[200]).replace('\0', 'a');
        EnvioNotificacion.enviarNotificacion("5551234", texto);
        EnvioNotificacion.enviarNotificacion("5551234", texto.substring(0, 160));
        String fila = "1 5551234 " + texto.substring(0, 160);
        // Both calls store the same row, so the 200-character message is kept as its first 160.
        assertEquals(fila + ";" + fila, leer());
    }
}
