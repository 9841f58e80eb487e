import org.c2k.Bitacora;

/**Ejemplo: escribe un registro en la bitácora del día.
 * Uso: java -cp target/classes ejemplo/Ejemplo.java archivo nivel cadena
 */
public class Ejemplo {
	public static void main(String[] args) throws Exception {
		Bitacora.escribeLog(args[2], args[0], args[1], null);
	}
}
