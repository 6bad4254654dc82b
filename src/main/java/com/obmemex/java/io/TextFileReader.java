/*
 * Reads text from a file through three stacked layers: a byte stream, a charset decoder and a
 * buffer. Every read method delegates to the buffered layer, so all of them share one read
 * position. The file opens in the constructor, and close releases the layers from outer to inner.
 */
package com.obmemex.java.io;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class TextFileReader implements Closeable {
	private FileInputStream fileStream;
	private InputStreamReader streamReader;
	private BufferedReader bufferedReader;
	
	/**
	 * Charset.forName throws an unchecked exception for an unknown or illegal charset name, before
	 * any file is opened.
	 */
	public TextFileReader(String filePath, String charset) throws FileNotFoundException{
		this(new File(filePath), Charset.forName(charset));
	}
	
	public TextFileReader(File file, Charset charset) throws FileNotFoundException{
		this.fileStream = new FileInputStream(file);
		this.streamReader = new InputStreamReader(fileStream, charset);
		this.bufferedReader = new BufferedReader(streamReader);
	}
	
	/**
	 * Consumes everything from the current position onward. Each line terminator (\n, \r or \r\n)
	 * becomes one "\n", and a final "\n" is added even if the file had none, so "a\r\nb" gives
	 * "a\nb\n" and an empty file gives "".
	 */
	public String readAll() throws IOException{
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			sb.append(line + "\n");
		}
		return sb.toString();
	}
	
	public String readLine() throws IOException{
		return bufferedReader.readLine();
	}
	
	/**
	 * After this, reset returns to the marked position only if no more than readAheadLimit
	 * characters have been read since the mark.
	 */
	public void mark(int readAheadLimit) throws IOException {
		bufferedReader.mark(readAheadLimit);
	}

	public boolean markSupported() {
		return bufferedReader.markSupported();
	}
	
	public int read() throws IOException {
		return bufferedReader.read();
	}
	
	public int read(char[] cbuf, int off, int len) throws IOException {
		return bufferedReader.read(cbuf, off, len);
	}

	public boolean ready() throws IOException {
		return bufferedReader.ready();
	}
	
	public void reset() throws IOException {
		bufferedReader.reset();
	}
	
	public long skip(long n) throws IOException {
		return bufferedReader.skip(n);
	}
	
	public int read(char[] cbuf) throws IOException {
		return bufferedReader.read(cbuf);
	}
	
	public int read(CharBuffer target) throws IOException {
		return bufferedReader.read(target);
	}

	@Override
	public void close() throws IOException {
		// Closing BufferedReader also closes the readers and streams it wraps, so the two later
		// calls act on streams that are already closed.
		bufferedReader.close();
		streamReader.close();
		fileStream.close();
	}
}
