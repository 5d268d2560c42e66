/*
 * Decodes a byte stream, which may arrive in pieces, into checksummed frames that carry typed
 * header fields and a payload. decode() appends each chunk to a persistent buffer, growing it when
 * needed. It then takes every complete frame from the front and compacts the buffer, so the bytes
 * of a partial trailing frame wait for the next call. Per frame it reads a header giving total and
 * header-section lengths, checks a trailing CRC32, skips a 12-byte prelude, parses name/type/value
 * entries, then copies out the payload. A bad length or CRC throws ServerException; the chunk is
 * then left appended and nothing is compacted.
 */
package app.widget;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

public final class FrameDecoder {

    /**
     * Kept in write mode between calls: its position is the count of buffered bytes not yet
     * decoded into frames.
     */
    public ByteBuffer buffer = ByteBuffer.allocate(1053696);

    public List<Frame> decode(byte[] data, int srcPos, int length) throws ServerException {
        if (buffer.remaining() < length) {
            // grow by 512 KiB (or to fit the chunk), keeping the bytes already buffered
            ByteBuffer newBuffer = ByteBuffer.allocate(Math.max(buffer.capacity() + 524288, buffer.position() + length));

            // Copies only the bytes buffered so far, using the heap backing arrays. For example,
            // capacity 1053696 with 1053000 bytes held and a 1000-byte chunk grows to max(1577984,
            // 1054000) = 1577984.
            System.arraycopy(buffer.array(), 0, newBuffer.array(), 0, buffer.position());
            newBuffer.position(buffer.position());

            newBuffer.put(data, srcPos, length);
            buffer = newBuffer;
        } else {
            buffer.put(data, srcPos, length);
        }

        List<Frame> frames = new ArrayList<>();
        // A flipped duplicate reads from index 0 up to the write position without moving the main
        // buffer's position or limit.
        ByteBuffer buf = buffer.duplicate();
        buf.flip();
        int completedBytes = 0;

        while (buf.remaining() >= 15) {
            // The probe parses on a copy, so an incomplete frame leaves buf untouched for the next
            // call.
            ByteBuffer probeBuffer = buf.duplicate();
            FrameHeader probeHeader = FrameHeader.parse(probeBuffer);
            long expectedLength = probeHeader.length;
            int frameLength = XmlParser.toIntExact(expectedLength);
            // 16 bytes is the 12-byte prelude plus the 4-byte CRC, and the header section must fit
            // between them. For example, a 16-byte frame allows only headerLength 0.
            if (frameLength < 16
                    || probeHeader.headerLength < 0
                    || probeHeader.headerLength > frameLength - 16) {
                String errorMessage = String.format("Invalid frame length %d with header length %d", frameLength, (long) probeHeader.headerLength);
                throw new ServerException("Invalid frame",
                        new IllegalArgumentException(errorMessage));
            }
            // The frame is not fully buffered yet. Its bytes stay in the buffer and are decoded
            // once later chunks complete it.
            if (buf.remaining() < frameLength) {
                break;
            }

            FrameHeader header = FrameHeader.parse(buf);
            int messageLength = header.length;
            CRC32 crc = new CRC32();
            ByteBuffer digestBuffer = buf.duplicate();
            // The CRC covers messageLength - 4 bytes from buf's current position. The 12-byte skip
            // below treats this same position as the frame's start.
            digestBuffer.limit(buf.position() + messageLength - 4);
            Checksums.update(crc, digestBuffer);
            long calculatedCrc = crc.getValue();
            // The mask turns the signed int into its unsigned value, for comparison with
            // CRC32.getValue(). For example, stored -1 becomes 0xFFFFFFFF = 4294967295.
            long messageCrc = 4_294_967_295L & buf.getInt(buf.position() + messageLength - 4);
            if (messageCrc != calculatedCrc) {
                String errorMessage = String.format("Message checksum failure: expected 0x%x, computed 0x%x", messageCrc, calculatedCrc);
                throw new ServerException("CRC failed",
                        new ArithmeticException(errorMessage));
            }

            buf.position(buf.position() + 12);

            int headerSectionLength = XmlParser.toIntExact(header.headerLength);
            byte[] headerSectionBytes = new byte[headerSectionLength];
            buf.get(headerSectionBytes);

            ByteBuffer headerBuffer = ByteBuffer.wrap(headerSectionBytes);
            Map<String, FieldValue> fields = new HashMap<>();
            // Each entry is a 1-byte name length, the UTF-8 name, a 1-byte type code, and a value
            // whose size depends on the type.
            while (headerBuffer.hasRemaining()) {
                String name = null;
                try {
                    // name
                    int nameLength = headerBuffer.get() & 0xff;
                    XmlParser.checkMax(nameLength, 255);
                    byte[] nameSlice = new byte[nameLength];
                    headerBuffer.get(nameSlice);
                    name = new String(nameSlice, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                TypeCode typeCode = TypeCode.fromCode(headerBuffer.get());
                FieldValue value;

                // The cases follow TypeCode's declaration order. Codes 0 and 1 carry no value
                // bytes, because true or false is encoded in the type itself.
                switch (typeCode.ordinal()) {
                    case 0: {
                        value = new FieldValue.BooleanValue(true);
                        break;
                    }
                    case 1: {
                        value = new FieldValue.BooleanValue(false);
                        break;
                    }
                    case 2: {
                        value = new FieldValue.ByteValue(headerBuffer.get());
                        break;
                    }
                    case 3: {
                        value = new FieldValue.ShortValue(headerBuffer.getShort());
                        break;
                    }
                    case 4: {
                        int intValue = headerBuffer.getInt();
                        value = new FieldValue.IntValue(intValue);
                        break;
                    }
                    case 5: {
                        value = new FieldValue.LongValue(headerBuffer.getLong());
                        break;
                    }
                    case 6: {
                        // The length is read as an unsigned 16-bit value and must be 1 to 32767.
                        // For example, 0x8000 (32768) is rejected.
                        int byteArrayLength = headerBuffer.getShort() & 0xffff;
                        if (byteArrayLength == 0) {
                            throw new IllegalArgumentException("Byte arrays may not be empty");
                        } else if (byteArrayLength > Short.MAX_VALUE) {
                            throw new IllegalArgumentException(StringUtils.format("Illegal byte array length: ", byteArrayLength));
                        }
                        byte[] bytes = new byte[byteArrayLength];
                        headerBuffer.get(bytes);
                        value = new FieldValue.ByteArrayValue(bytes);
                        break;
                    }
                    case 7:
                        try {
                            int stringLength = headerBuffer.getShort() & 0xffff;
                            XmlParser.checkMax(stringLength, Short.MAX_VALUE);
                            byte[] strBytes = new byte[stringLength];
                            headerBuffer.get(strBytes);
                            String str = new String(strBytes, "UTF-8");
                            value = new FieldValue.StringValue(str);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            throw new IllegalStateException();
                        }
                        break;
                    case 8: {
                        // The eight bytes are milliseconds since the epoch.
                        long date = headerBuffer.getLong();
                        value = new FieldValue.DateValue(new Date(date));
                        break;
                    }
                    case 9: {
                        // The most significant half is read first, then the least significant
                        // half.
                        long msb = headerBuffer.getLong();
                        long lsb = headerBuffer.getLong();
                        value = new FieldValue.UuidValue(new UUID(msb, lsb));
                        break;
                    }
                    default:
                        throw new IllegalStateException();
                }
                // If a name repeats, the later entry overwrites the earlier one in the map.
                fields.put(name, value);
            }
            fields = Collections.unmodifiableMap(fields);
            // 12-byte prelude plus the trailing 4-byte message CRC
            int payloadLength = messageLength - 16;
            // For example, messageLength 40 with headerLength 10 leaves 40 - 16 - 10 = 14 payload
            // bytes.
            long remainingLength = payloadLength - header.headerLength;
            byte[] payload = new byte[XmlParser.toIntExact(remainingLength)];
            buf.get(payload);
            // Consumes the CRC that was already checked, so buf sits at the next frame's start.
            buf.getInt();
            frames.add(new Frame(fields, payload));
            completedBytes += frameLength;
        }

        if (completedBytes > 0) {
            // Only runs when at least one frame was consumed. The flip and skip drop the completed
            // bytes, and compact moves the leftover partial bytes to index 0 with position at
            // their count, back in write mode.
            buffer.flip();
            buffer.position(buffer.position() + completedBytes);
            buffer.compact();
        }

        return frames;
    }
}
