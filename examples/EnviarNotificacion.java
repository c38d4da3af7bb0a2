import com.garnevan.EnvioNotificacion;
import com.garnevan.IConfiguration;

/** Ejemplo: EnviarNotificacion [NUMERO] MENSAJE; sin NUMERO envia a sms.cell.number */
public class EnviarNotificacion {
    public static void main(String[] args) {
        String numero = args.length > 1 ? args[0] : IConfiguration.SMS_CELL_NUMBER;
        EnvioNotificacion.enviarNotificacion(numero, args[args.length - 1]);
    }
}
