package org.c2k;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**Clase para escribir en el archivo donde se registran los eventos
 *
 */
public class Bitacora {
			
	//Propiedades de la clase
	static  Logger logger = Logger.getLogger("c2k");
	static FileHandler fh;

	/**Constructor privado
	 * 
	 */
	private Bitacora()
	{
		
	}
	
	/**Método para escribir los registros en la Bitácora
	 * @param cadena
	 * @param archivo
	 * @param nivel
	 * @param excepcion
	 * @throws SecurityException
	 * @throws IOException
	 */
	public static synchronized void escribeLog(String cadena, String archivo,String nivel,Throwable excepcion)
			throws SecurityException, IOException {

		//Abre (o crea) el archivo del día en modo de anexar
		    fh = new FileHandler(archivo+new SimpleDateFormat("ddMMyyyy").format(new Date())+".txt", true);
			    	  
		    // the following statement is used to log any messages  
		    logger.addHandler(fh);
		    // Opening the logger to every level lets FINE and CONFIG records through; otherwise
		    // the inherited threshold would drop them before they reach the file.
		    logger.setLevel(Level.ALL);
		    SimpleFormatter formatter = new SimpleFormatter();  
		    fh.setFormatter(formatter);  
		    
		    // A null nivel throws NullPointerException here, and any other unmatched value writes
		    // nothing; either way the finally below still closes the file.
		    try {
		    switch(nivel)
		    {
		    case"config":
		    	logger.log(Level.CONFIG,cadena,excepcion);
		    	break;
		    case"severe":
		    	logger.log(Level.SEVERE,cadena,excepcion);
		    	break;
		    case"all":
		    	logger.log(Level.ALL,cadena,excepcion);
		    	break;
		    case"fine":
		    	logger.log(Level.FINE,cadena,excepcion);
		    	break;
		    case"info":
		    	logger.log(Level.INFO,cadena,excepcion);
		    	break;
		    case"warning":
		    	logger.log(Level.WARNING,cadena,excepcion);
		    	break;
		    }
		    
		    } finally {
		    fh.flush();
		    // Closing releases the file's lock so the next call can reopen the same day's file.
		    fh.close();
		    // Detaching keeps closed handlers from piling up on the shared logger.
		    logger.removeHandler(fh);
		    }
		

	}//Método escribeLog
	


}//Clase Bitacora
