/*
 * Protocol-buffer lite message holding an int count as field 1 and a ByteString payload as field
 * 2, with bitField0 recording which were set (bit 1 for count, bit 2 for payload). PARSER builds
 * messages through the stream-reading constructor; tags other than 0, 8 and 18 go to o with
 * unknownStream, whose bytes become unknownFields and are written back by g after the known
 * fields. e() reports the message complete only when both fields are present. The nested Builder
 * accumulates values and presence bits, which buildPartial or build copies into a new message.
 */
package app.proto.meta;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.protobuf.o_2;

public final class PayloadMessage extends GeneratedMessageLite implements o_2 {
    /**
     * Builder.L calls this parser's b, which only runs the stream-reading constructor.
     */
    public static Parser PARSER = new AbstractParser() {
        public PayloadMessage b(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new PayloadMessage(input, registry);
        }
    };
    /**
     * Created with the constructor that skips initFields; the static block below then sets its
     * values, but bitField0 stays 0, so it reports neither field present and e() returns false for
     * it.
     */
    private static final PayloadMessage defaultInstance = new PayloadMessage(true);
    private ByteString unknownFields;
    private int bitField0;
    /**
     * Cache for e(): -1 means not yet checked, 0 incomplete, 1 complete.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for a(): -1 until the first call stores the computed size.
     */
    private int memoizedSerializedSize;
    private ByteString payload;
    private int count;

    static {
        defaultInstance.initFields();
    }

    public static PayloadMessage.Builder newBuilder() {
        return PayloadMessage.Builder.create();
    }

    public static PayloadMessage.Builder newBuilderFrom(PayloadMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static PayloadMessage getDefaultInstance() {
        return defaultInstance;
    }

    private PayloadMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.i();
    }

    private PayloadMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.a;
    }

    private void initFields() {
        this.count = 0;
        this.payload = ByteString.a;
    }

    private PayloadMessage(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // initFields runs first so that a field missing from the input keeps its default value
        // with its presence bit clear.
        this.initFields();
        ByteString.Output unknownOutput = ByteString.n();
        CodedOutputStream unknownStream = CodedOutputStream.I(unknownOutput, 1);
        boolean done = false;

        // The outer loop body runs once: after the inner loop ends, the unknown bytes are stored,
        // l() is called and the constructor returns.
        while (true) {
            while (!done) {
                try {
                    try {
                        // Tags pack field number and wire type as (field << 3) | type: 8 is field
                        // 1 as a varint, 18 is field 2 length-delimited, and 0 ends the loop.
                        int tag = input.J();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // The bit is set on every occurrence; if field 1 appears twice,
                                // the later value replaces count.
                                this.bitField0 |= 1;
                                this.count = input.r();
                                break;
                            default:
                                // Any other tag goes to o along with unknownStream; a false result
                                // stops reading.
                                if (!this.o(input, unknownStream, registry, tag)) {
                                    done = true;
                                }
                                break;
                            // This case is listed after default, but a switch matches by value, so
                            // tag 18 still lands here; as the last case it needs no break.
                            case 18:
                                this.bitField0 |= 2;
                                this.payload = input.k();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.i(this);
                    } catch (IOException e) {
                        // An IOException is rethrown as an InvalidProtocolBufferException with the
                        // same message, passed through i(this) like the case above.
                        throw (new InvalidProtocolBufferException(e.getMessage())).i(this);
                    }
                } catch (Throwable t) {
                    try {
                        unknownStream.H();
                    } catch (IOException ignored) {
                        ;
                    } finally {
                        this.unknownFields = unknownOutput.L();
                    }

                    this.l();
                    throw t;
                }
            }

            try {
                unknownStream.H();
            } catch (IOException ignored) {
                ;
            } finally {
                this.unknownFields = unknownOutput.L();
            }

            this.l();
            return;
        }
    }

    public ByteString getPayload() {
        return this.payload;
    }

    public int getCount() {
        return this.count;
    }

    public boolean hasPayload() {
        return (this.bitField0 & 2) == 2;
    }

    public boolean hasCount() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * The result is computed once and cached. Example: input holding only tag 8 leaves bitField0
     * at 1, so hasPayload fails, 0 is cached, and every later call returns false at once.
     */
    public final boolean e() {
        int initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else if (!this.hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasPayload()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Adds the encoded size of each present field to the size of the unknown bytes and caches the
     * total, so later calls skip the work.
     */
    public int a() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + CodedOutputStream.o(1, this.count);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.d(2, this.payload);
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public void g(CodedOutputStream output) {
        // The returned size is discarded; the call fills the memoizedSerializedSize cache before
        // writing.
        this.a();
        if ((this.bitField0 & 1) == 1) {
            output.Z(1, this.count);
        }

        if ((this.bitField0 & 2) == 2) {
            output.N(2, this.payload);
        }

        // The unknown bytes follow the known fields, so tags kept from parsing are written back
        // out.
        output.h0(this.unknownFields);
    }

    /**
     * c gives a new empty Builder, while f gives one preloaded with this message's set fields.
     */
    public PayloadMessage.Builder c() {
        return newBuilder();
    }

    public PayloadMessage.Builder f() {
        return newBuilderFrom(this);
    }


    /**
     * Mutable counterpart of the message; its bitField0 uses the same bit layout.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements o_2 {
        private int bitField0;
        private ByteString payload;
        private int count;

        private Builder() {
            // payload starts at ByteString.a, the same starting value initFields gives a parsed
            // message.
            this.payload = ByteString.a;
            this.maybeForceBuilderInitialization();
        }

        private static PayloadMessage.Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        public GeneratedMessageLite.Builder j(GeneratedMessageLite message) {
            return this.mergeFrom((PayloadMessage) message);
        }

        /**
         * Copies through buildPartial and mergeFrom, so only fields marked present carry over to
         * the copy.
         */
        public PayloadMessage.Builder clone() {
            return create().mergeFrom(this.buildPartial());
        }

        /**
         * Throws through AbstractMessageLite.Builder.h when e() is false, that is, when count or
         * payload was never set; buildPartial skips this check.
         */
        public PayloadMessage build() {
            PayloadMessage message = this.buildPartial();
            if (!message.e()) {
                throw AbstractMessageLite.Builder.h(message);
            } else {
                return message;
            }
        }

        /**
         * Values are copied unconditionally, but only fields whose builder bit is set are marked
         * present. Example: after setPayload alone, fromBits is 2 and toBits becomes 2, so count
         * is copied as 0 yet hasCount is false.
         */
        public PayloadMessage buildPartial() {
            PayloadMessage message = new PayloadMessage(this);
            int fromBits = this.bitField0;
            byte toBits = 0;
            if ((fromBits & 1) == 1) {
                toBits = 1;
            }

            message.count = this.count;
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }

            message.payload = this.payload;
            message.bitField0 = toBits;
            return message;
        }

        public PayloadMessage.Builder mergeFrom(PayloadMessage other) {
            // Merging the shared default instance changes nothing, by an identity check. Otherwise
            // only fields present in other are copied, so an unset field there never clears a
            // value here.
            if (other == PayloadMessage.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasCount()) {
                    this.setCount(other.getCount());
                }

                if (other.hasPayload()) {
                    this.setPayload(other.getPayload());
                }

                this.k(this.i().b(other.unknownFields));
                return this;
            }
        }

        /**
         * Parses one message through PARSER and merges it. If parsing throws
         * InvalidProtocolBufferException, the message from e.a() is merged in the finally block
         * when it is non-null, and then the exception propagates.
         */
        public PayloadMessage.Builder L(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            PayloadMessage parsed = null;

            try {
                parsed = (PayloadMessage)PayloadMessage.PARSER.b(input, registry);
            } catch (InvalidProtocolBufferException e) {
                parsed = (PayloadMessage)e.a();
                throw e;
            } finally {
                if (parsed != null) {
                    this.mergeFrom(parsed);
                }
            }

            return this;
        }

        public PayloadMessage.Builder setPayload(ByteString value) {
            // A null value is refused with NullPointerException before the presence bit is
            // touched, so a failed call leaves the builder unchanged.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0 |= 2;
                this.payload = value;
                return this;
            }
        }

        /**
         * Any int is accepted, including 0; the presence bit is set regardless, so hasCount
         * becomes true even for 0.
         */
        public PayloadMessage.Builder setCount(int value) {
            this.bitField0 |= 1;
            this.count = value;
            return this;
        }
    }
}
