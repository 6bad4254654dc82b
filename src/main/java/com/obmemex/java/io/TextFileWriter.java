/*
 * Writes text to a file through three stacked layers: a byte stream, a charset encoder and a
 * buffer. Each write and append call passes straight to the buffered layer. Constructors without
 * an append flag add to existing content instead of truncating it. Output stays in the buffer
 * until flush or close.
 */
package com.obmemex.java.io;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class TextFileWriter implements Closeable{
	private FileOutputStream fileStream;
	private OutputStreamWriter streamWriter;
	private BufferedWriter bufferedWriter;
	
	/**
	 * Delegates with append set to true.
	 */
	public TextFileWriter(String filePath, String charset) throws IOException{
		this(filePath, charset, true);
	}
	
	public TextFileWriter(String filePath, String charset, boolean append) throws IOException{
		this(new File(filePath), Charset.forName(charset), append);
	}
	
	public TextFileWriter(File file, Charset charset) throws IOException{
		this(file, charset, true);
	}
	
	public TextFileWriter(File file, Charset charset, boolean append) throws IOException{
		// The result of createNewFile is ignored. It throws IOException when the parent directory
		// does not exist.
		if(!file.exists()){
			file.createNewFile();
		}
		// With append false, opening the stream truncates an existing file to zero length.
		this.fileStream = new FileOutputStream(file,append);
		this.streamWriter = new OutputStreamWriter(fileStream,charset);
		this.bufferedWriter = new BufferedWriter(streamWriter);
	}
	
	public void flush()throws IOException{
		bufferedWriter.flush();
	}
	
	@Override
	public void close() throws IOException{
		// The flush runs first, so buffered characters reach the file before the layers close.
		flush();
		bufferedWriter.close();
		streamWriter.close();
		fileStream.close();
	}

	/**
	 * Writes the platform line separator, which is not always "\n".
	 */
	public void newLine() throws IOException {
		bufferedWriter.newLine();
	}

	public void write(char[] cbuf, int off, int len) throws IOException {
		bufferedWriter.write(cbuf, off, len);
	}

	public void write(int c) throws IOException {
		bufferedWriter.write(c);
	}

	public void write(String str, int off, int len) throws IOException {
		bufferedWriter.write(str, off, len);
	}

	/**
	 * The return value is the inner BufferedWriter, not this wrapper, so chained calls go straight
	 * to that writer.
	 */
	public Writer append(char c) throws IOException {
		return bufferedWriter.append(c);
	}
	
	public Writer append(CharSequence csq, int start, int end)throws IOException{
		return bufferedWriter.append(csq, start, end);
	}
	
	public Writer append(CharSequence csq) throws IOException {
		return bufferedWriter.append(csq);
	}

	public void write(char[] cbuf) throws IOException {
		bufferedWriter.write(cbuf);
	}

	public void write(String str) throws IOException {
		bufferedWriter.write(str);
	}
}
