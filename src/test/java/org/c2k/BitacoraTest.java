/*
 * Tests Bitacora.escribeLog, which is expected to write each record into a per-day file named by
 * the given path plus the current date as ddMMyyyy and ".txt". Each test writes under a JUnit
 * temporary folder, then reads that day's file back as UTF-8 with lee and checks content, order
 * and separation between files.
 */
package org.c2k;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BitacoraTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private String archivo(String nombre) {
		return carpeta.getRoot() + "/" + nombre;
	}

	//Lee el archivo del día
	private String lee(String archivo) throws Exception {
		// The pattern must match the suffix escribeLog appends, so path "x" is read as x +
		// ddMMyyyy + ".txt".
		String dia = new SimpleDateFormat("ddMMyyyy").format(new Date());
		return new String(Files.readAllBytes(Paths.get(archivo + dia + ".txt")), "UTF-8");
	}

	@Test
	public void dosLlamadasAnexanAmbosRegistros() throws Exception {
		String log = archivo("log");
		Bitacora.escribeLog("primero", log, "info", null);
		Bitacora.escribeLog("segundo", log, "severe", new Exception("falla"));
		String texto = lee(log);
		int primero = texto.indexOf("primero"), segundo = texto.indexOf("segundo");
		assertTrue(primero >= 0 && primero < segundo);
		// lastIndexOf equal to indexOf means each message appears exactly once, so the second call
		// appended without repeating the first.
		assertEquals(primero, texto.lastIndexOf("primero"));
		assertEquals(segundo, texto.lastIndexOf("segundo"));
		// The exception's description is expected after its message.
		assertTrue(texto.indexOf("java.lang.Exception: falla") > segundo);
	}

	@Test
	public void niveles() throws Exception {
		String log = archivo("niveles");
		Bitacora.escribeLog("fino", log, "fine", null);
		Bitacora.escribeLog("configuracion", log, "config", null);
		String texto = lee(log);
		assertTrue(texto.contains("fino") && texto.contains("configuracion"));

		String otro = archivo("otro");
		Bitacora.escribeLog("nada", otro, "debug", null);
		// A "debug" level writes nothing, yet the file must exist, since lee would throw on a
		// missing one.
		assertEquals("", lee(otro));
	}

	//El nivel null lanza la excepción y aun así cierra su archivo
	@Test
	public void nivelNuloLanzaExcepcion() throws Exception {
		String nulo = archivo("nulo");
		assertThrows(NullPointerException.class, () -> Bitacora.escribeLog("nulo", nulo, null, null));
		Bitacora.escribeLog("despues", archivo("otro"), "info", null);
		assertFalse(lee(nulo).contains("despues"));
	}

	//Dos hilos a la vez: cada archivo guarda sus cincuenta registros y ninguno del otro
	@Test
	public void dosHilosALaVez() throws Exception {
		String a = archivo("a"), b = archivo("b");
		Future<?> otro = Executors.newSingleThreadExecutor().submit(() -> {
			for (int i = 0; i < 50; i++) Bitacora.escribeLog("hiloB", b, "info", null);
			return null;
		});
		for (int i = 0; i < 50; i++) Bitacora.escribeLog("hiloA", a, "info", null);
		otro.get();
		String textoA = lee(a), textoB = lee(b);
		assertFalse(textoA.contains("hiloB") || textoB.contains("hiloA"));
		// split drops trailing empty strings, so 100 parts for 50 records means each record takes
		// exactly two lines.
		assertEquals(100, textoA.split("\n").length);
		assertEquals(100, textoB.split("\n").length);
	}
}
