/*
 * Streams the bytes of a document in a POIFS file system, keeping a local buffer in front of the
 * document's block iterator. All block reads go through readImpl, which copies the requested bytes
 * from successive blocks and moves the unread rest of the last block into the buffer, so no partly
 * read block is kept between calls. _current_offset counts bytes handed to the caller and trails
 * the iterator by the buffered bytes. skip, setPosition and reset move the iterator block by block
 * or back to the start block. The primitive readers decode little-endian values straight from the
 * buffer, at an offset given by getReaderBuf.
 */
package org.apache.poi.poifs.filesystem;

import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;

import org.apache.poi.poifs.property.DocumentProperty;
import org.apache.poi.util.LittleEndian;

public class DocumentBufferedInputStream extends DocumentInputStream {
	private final byte[] mReadyBuffer;
	private ByteBuffer _buffer; 
	private int  _current_offset; 
	private int  _current_block_count; 
	private int _marked_offset; 
	private int _marked_offset_count; 
	private int _document_size; 
	private boolean _closed; 
	private NPOIFSDocument _document; 
	private Iterator<ByteBuffer> _data;
	/**
	 * Document block size, used as the chunk size for refills and skips, not as the length of
	 * mReadyBuffer.
	 */
	int  mReadyBufferSize;
	/**
	 * Index in mReadyBuffer of the next unread byte; mBytesReady is how many unread bytes follow
	 * it.
	 */
	int  mPositionInBuffer;
	int  mBytesReady;

	byte[] mCacheBuffer = null;

	/**
	 * Creates a DocumentBufferedInputStream for the specified DocumentEntry
	 * 
	 * @param document
	 *            the DocumentEntry we wish to read
	 */
	public DocumentBufferedInputStream(DocumentEntry document) throws IOException {
		if (!(document instanceof DocumentNode)) {
			throw new IOException("Cannot open internal document storage, " + document + " not a Document Node");
		}
		_current_offset = 0;
		_current_block_count = 0;
		_marked_offset = 0;
		_marked_offset_count = 0;
		_document_size = document.getSize();
		_closed = false;

		DocumentNode doc = (DocumentNode) document;

		DocumentProperty property = (DocumentProperty) doc.getProperty();

		// Build a buffered-block document from this
		this._document = new NPOIFSDocument(property, ((DirectoryNode) doc.getParent()).getNFileSystem());

		_data = this._document.getBlockIterator();
		mBytesReady = 0;
		mPositionInBuffer = 0;

		mReadyBufferSize = this._document.getDocumentBlockSize();
		// For block sizes of 512 and 4096 this is twice the block size, leaving room for a refill
		// plus bytes already held.
		if (mReadyBufferSize > 512) {
			mReadyBuffer = new byte[8192];
		} else {
			mReadyBuffer = new byte[1024];
		}
	}

	@Override
	public NPOIFSDocument getFSDocument() {
		return _document;
	}

	public DocumentBufferedInputStream(NPOIFSDocument document) {
		_current_offset = 0;
		_current_block_count = 0;
		_marked_offset = 0;
		_marked_offset_count = 0;
		_document_size = document.getSize();
		_closed = false;
		_document = document;
		_data = _document.getBlockIterator();
		mBytesReady = 0;
		mPositionInBuffer = 0;
		mReadyBufferSize = this._document.getDocumentBlockSize();
		if (mReadyBufferSize > 512) {
			mReadyBuffer = new byte[8192];
		} else {
			mReadyBuffer = new byte[1024];
		}
	}

	@Override
	public int available() {
		if (_closed) {
			throw new IllegalStateException("cannot perform requested operation on a closed stream");
		}
		return _document_size - _current_offset;
	}

	@Override
	public void close() {
		
		_closed = true;
		mCacheBuffer = null;
		if (_data != null) {
			((NPOIFSStream.streamBlockSkip)_data).close();
		}
	}
	
	
	@Override
	public boolean isClose() {
		return _closed;
	}

	@Override
	public void mark(int ignoredReadlimit) {
		// reset returns to _marked_offset; a mark taken at offset 0 makes reset rewind the
		// iterator to the start block.
		_marked_offset = _current_offset;
		_marked_offset_count = Math.max(0, _current_block_count - 1);
	}

	@Override
	public int read() throws IOException {
		dieIfClosed();
		if (atEOD()) {
			return -1;
		}
		// The offset is advanced after the refill, so available() inside the refill counts
		// this byte.
		if (mBytesReady <= 0) {
			mPositionInBuffer = 0;
			// Refill example: with 512-byte blocks and 700 bytes left this requests 512, or all
			// 300 when only 300 remain.
			int limit = Math.min(available(), mReadyBufferSize);
			mBytesReady = 0;
			readImpl(mReadyBuffer, 0, limit, true);
			if (mBytesReady <= 0)
				return -1;
		}
		this._current_offset++;
		mBytesReady--;
		return mReadyBuffer[mPositionInBuffer++] & 0xFF;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		dieIfClosed();
		if (b == null) {
			throw new IllegalArgumentException("buffer must not be null");
		}
		if ((off < 0) || (len < 0) || (b.length < off + len)) {
			throw new IndexOutOfBoundsException("can't read past buffer boundaries");
		}
		if (len == 0) {
			return 0;
		}
		if (atEOD()) {
			return -1;
		}

		int ready = len;
		if (ready > mBytesReady) {
			ready = mBytesReady;
		}
		if (ready > 0) {
			System.arraycopy(mReadyBuffer, mPositionInBuffer, b, off, ready);
			len -= ready;
			mBytesReady -= ready;
			mPositionInBuffer += ready;
			off += ready;
		}
		if (len > 0) {
			// _current_offset has not yet counted the copied bytes, so they are taken off
			// available(). For example, 100 available, 10 buffered and len 50 copies 10, then
			// reads 40 straight into b and returns 50.
			int limit = Math.min(available() - ready, len);
			int result = readImpl(b, off, limit, false);
			if (result >= 0) {
				ready += result;
			}
		}
		_current_offset += ready;

		//可能只读取了部分字节，调用者需要注意read的返回值
		return ready > 0 ? ready : -1;
	}

	@Override
	public void reset() {
		// Rewinding to the start block clears all buffered bytes; _buffer is nulled so the next
		// read fetches from that block.
		if (_marked_offset == 0) 
		{
			((NPOIFSStream.streamBlockSkip) _data).setBlock(_document.getStartBlock());
			this.mBytesReady = 0;
			this._current_offset = 0;
			this.mPositionInBuffer = 0;
			_buffer = null;
		} else {
			long marked_offset = _marked_offset;
			try {
				setPosition(marked_offset);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public long skip(long n) throws IOException {
		dieIfClosed();
		if (n < 0) {
			return 0;
		}
		
		// n counts bytes from the current position, and is served from the buffer when it lies
		// within the buffered bytes.
		if (mBytesReady >= n) {
			long offset = n;
			mBytesReady -= offset;
			mPositionInBuffer += offset;
			this._current_offset += offset;
			// We can pull it all from the current buffer
			return n;
		}

		// Need to jump between blocks +ve
		int new_offset = (int) (_current_offset + n - mBytesReady);
		// Targets behind the buffered data, or past the end, are clamped to the document size
		// (new_offset leaves out the buffered bytes).
		if (new_offset < _current_offset) {
			// Here n already exceeds mBytesReady, so a value below the current offset comes only
			// from a long n wrapping in the int cast.
			new_offset = _document_size - mBytesReady;
		} else if (new_offset > _document_size - mBytesReady) {
			new_offset = _document_size - mBytesReady;
		}

		long rval = new_offset - _current_offset;
		int buffersize = mReadyBufferSize;
		int count = (int) (rval / buffersize);
		int left = (int) (rval % buffersize);
		// the buffered bytes are skipped too
		rval += mBytesReady;

		// The buffered bytes count as consumed, so the offset moves to where the iterator stands.
		_current_offset = _current_offset + mBytesReady;
		mBytesReady = 0;
		mPositionInBuffer = 0;
		
		NPOIFSStream.streamBlockSkip stream = (NPOIFSStream.streamBlockSkip) _data;
		
		// Each stream.skip passes one block without copying it, counted as buffersize bytes.
		for (int block = 0; block < count; block++) 
		{	
			stream.skip();
			_current_offset += buffersize;
		}
		Log.d("documentBuffered","skip:count="+count+",left="+left);
		// The partial block is copied into mReadyBuffer. When it holds at least left bytes, its
		// first left bytes are marked consumed and the rest stays readable.
		if (left > 0) {
			_buffer = _data.next();
			Log.d("documentBuffered","skip:remain="+_buffer.remaining());
			int remain = Math.min(buffersize, _buffer.remaining());
			_buffer.get(mReadyBuffer, 0, remain);
			if (remain >= left) {
				mBytesReady = ( remain - left);
				mPositionInBuffer = left;
				_current_offset += left;
			}
		}
		_buffer = null;
		return rval;
	}

	@Override
	public int position() {
		return this._current_offset;
	}

	@Override
	public void setPosition(long position) throws IOException {
		dieIfClosed();
		long cur_offset = _current_offset;
		// Moving forward calls skip with the distance to the position.
		if (cur_offset < position) {
			skip(position - cur_offset);
		} else {
			long offset = cur_offset - position;
			// Moving back within bytes already consumed from the buffer only steps the buffer
			// position back. For example, offset 30 to 10 with mPositionInBuffer 25 leaves it at 5
			// with 20 more bytes ready.
			if(mPositionInBuffer >=offset){
				mPositionInBuffer -= offset;
				_current_offset -= offset;
				mBytesReady+=offset;				
			}else{
				((NPOIFSStream.streamBlockSkip) _data).setBlock(_document.getStartBlock());
				this.mBytesReady = 0;
				this._current_offset = 0;
				this.mPositionInBuffer = 0;
				skip(position);
			}
			
		}
	}

	/**
	 * Normally, Input Streams don't throw on methods called on closed streams
	 * (other than close()). However, it is important for DocumentInputStream
	 * not to continue reading past a close, so we have to do this check
	 */
	private void dieIfClosed() throws IOException {
		if (_closed) {
			throw new IOException("cannot perform requested operation on a closed stream");
		}
	}

	private boolean atEOD() {
		return _current_offset == _document_size;
	}

	/**
	 * Guard for readImpl and the primitive readers: it gives IllegalStateException when closed and
	 * RuntimeException when more bytes are requested than remain.
	 */
	private void checkAvaliable(int requestedSize) {
		if (_closed) {
			throw new IllegalStateException("cannot perform requested operation on a closed stream");
		}
		if (requestedSize > _document_size - _current_offset) {
			throw new RuntimeException("Buffer underrun - requested " + requestedSize + " bytes but "
					+ (_document_size - _current_offset) + " was available");
		}
	}

	@Override
	public void readFully(byte[] buf, int off, int len) {
		// Any exception from read is printed and not passed on to the caller.
		checkAvaliable(len);
		try {
			read(buf, off, len);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies exactly len bytes from the document's blocks into buf at off; with cached set,
	 * mBytesReady becomes the count read.
	 */
	public int readImpl(byte[] buf, int off, int len, boolean cached) {
		checkAvaliable(len);
		int read = 0;
		int limit;
		while (read < len) {
			if (_buffer == null || _buffer.remaining() == 0) {
				// gobble up all the blocks we need ...
				_buffer = (ByteBuffer) _data.next();
			}
			limit = Math.min(len - read, _buffer.remaining());
			_buffer.get(buf, off + read, limit);
			read += limit;
		}
		if (cached) {
			mBytesReady = read;
		}

		// If the last block still has bytes and the document goes on past them, they are appended
		// to mReadyBuffer after mBytesReady and the buffer position is reset to 0, so the
		// iterator's next block follows them.
		if ((_buffer != null) && (_buffer.remaining() > 0) && ((_current_offset + read) < _document_size)) {
			int remain = _buffer.remaining();
			_buffer.get(mReadyBuffer, mBytesReady, remain);
			mBytesReady += remain;
			mPositionInBuffer = 0;
		}
		// _buffer is always cleared, so each readImpl starts on a fresh block from the iterator.
		_buffer = null;
		return read;
	}

	@Override
	public byte readByte() {
		return (byte) readUByte();
	}

	@Override
	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}

	@Override
	public long readLong() {
		checkAvaliable(8);
		int offset  = getReaderBuf(8);
		return LittleEndian.getLong(mReadyBuffer, offset);
	}

	@Override
	public short readShort() {
		checkAvaliable(2);
		Log.d("documentBuffered","readShort:curoffset="+_current_offset+",mBytesReady="+mBytesReady);
		int offset  = getReaderBuf(2);
		Log.d("documentBuffered","readShort:offset="+offset);
		return LittleEndian.getShort(mReadyBuffer, offset);
	}

	@Override
	public int readInt() {
		checkAvaliable(4);

		return LittleEndian.getInt(mReadyBuffer,getReaderBuf(4));
	}

	@Override
	public int readUShort() {
		checkAvaliable(2);
		return LittleEndian.getUShort(mReadyBuffer,getReaderBuf(2));
	}

	@Override
	public int readUByte() {
		checkAvaliable(1);

		return LittleEndian.getUByte(mReadyBuffer,getReaderBuf(1));
	}

	@Override
	public byte getByte() {
		if (mBytesReady <= 0) {
			mPositionInBuffer = 0;
			int limit = Math.min(available(), mReadyBufferSize);
			mBytesReady = 0;
			readImpl(mReadyBuffer, 0, limit, true);
		}
		return mReadyBuffer[mPositionInBuffer];
	}

	@Override
	public long getLength() {
		return _document_size;
	}

	@Override
	public byte[] getByteArray(int offset, int len) {
		try {
			setPosition(offset);
			byte[] result = getByteArray(len);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	synchronized public byte[] getCacheBuffer(int len) {
		// The cache starts at 512 bytes and is replaced by an array of exactly len when too small,
		// so it can be longer than requested.
		if (mCacheBuffer == null) {
			mCacheBuffer = new byte[512];
		}
		if (mCacheBuffer.length < len) {
			mCacheBuffer = new byte[len];
			Log.d("documentBuffered","cache len="+len);
		}

		return mCacheBuffer;
	}

	@Override
	public byte[] getByteArray(int len) {
		checkAvaliable(len);
		// The same array is returned by later calls and overwritten by them; only its first len
		// bytes hold this read.
		byte[] array = getCacheBuffer(len);
		try {
			read(array, 0, len);
		} catch (Exception e) {
		}

		return array;
	}
	/**
	 * Consumes len bytes for a primitive read and returns their start index in mReadyBuffer. It
	 * takes them straight from the buffer when enough are held, and otherwise refills first and
	 * returns 0.
	 */
	int getReaderBuf(int len){
		if(len<=mBytesReady){
			int pos = mPositionInBuffer;
			mPositionInBuffer += len;
			mBytesReady-=len;
			_current_offset+=len;
			return pos;
		}
		int oldReady = mBytesReady;
		int pos = 0;
		// _current_offset has not counted the held bytes, so they are taken off available(). This
		// caps the refill at what remains after them, and at one block.
		int limit = Math.min(available() - oldReady, mReadyBufferSize);
		if(oldReady>0){
			//先把buffer中剩余的数据移到开头，再接着读取。
			System.arraycopy(mReadyBuffer, mPositionInBuffer,mReadyBuffer, 0,oldReady);
			mPositionInBuffer = 0;
			mBytesReady = 0;
			readImpl(mReadyBuffer,oldReady, limit, true);
			Log.d("documentBuffered","getReaderBuf mBytesReady="+mBytesReady+",len="+len+",limit="+limit);
			mBytesReady -= (len - oldReady);
			mPositionInBuffer = len;
		}else {
			mPositionInBuffer = 0;
			mBytesReady=0;
			readImpl(mReadyBuffer,0, limit, true);
			Log.d("documentBuffered","getReaderBuf1 mBytesReady="+mBytesReady+",len="+len+",limit="+limit);
			// Example: readInt on an empty buffer with 100 bytes left loads 100, marks the first 4
			// consumed and returns 0, leaving 96 ready.
			mBytesReady -= len;
			mPositionInBuffer = len;
		}
		_current_offset+=len;
		return pos;
	}

}
