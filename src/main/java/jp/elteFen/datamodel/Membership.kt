/*
 * Holds a membership payload that Moshi-generated adapters decode from JSON and that Android
 * components pass around as a Parcelable. Each class writes its fields to a Parcel in a fixed
 * order, and its CREATOR reads them back in exactly that order. Nesting works by handing the same
 * parcel to the child type's writeToParcel or createFromParcel. Lists are prefixed by their size
 * and nullable children by a 0/1 presence flag, so every writer change must be mirrored in its
 * reader or all later fields are read misaligned.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import jp.elteFen.membership.domain.model.BarcodeType

/**
 * hasCoupon falls back to false when the JSON omits has_coupon, but banners and information have
 * no default, so a payload missing either fails to decode.
 */
@JsonClass(generateAdapter = true)
data class Membership(
    @Json(name = "has_coupon") val hasCoupon: Boolean = false,
    val banners: List<Banner>,
    val information: List<Information>
) : DataModel, Parcelable {
    /**
     * Named CREATOR so Android finds it as the Parcelable creator; other classes also call
     * createFromParcel on it directly to rebuild nested values.
     */
    companion object CREATOR : Parcelable.Creator<Membership> {
        override fun createFromParcel(parcel: Parcel): Membership {
            // The boolean travels as an int, and any nonzero value reads as true, which matches
            // the 1/0 written in writeToParcel.
            return Membership(parcel.readInt()!=0,
                mutableListOf<Banner>().apply {
                    // Reads the size prefix, then that many banners back to back: with a count of
                    // 2 it consumes two Banner payloads, and the information count sits right
                    // after them.
                    val length = parcel.readInt()
                    repeat(length) {
                        add(Banner.createFromParcel(parcel))
                    }
                },
                mutableListOf<Information>().apply {
                    // This count is read correctly only once every banner payload has been
                    // consumed.
                    val length = parcel.readInt()
                    repeat(length) {
                        add(Information.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Membership?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is the wire format: flag, banner count, banners, information count,
        // information entries.
        parcel.writeInt(if(hasCoupon) 1 else 0)
        parcel.writeInt(banners.size)
        banners.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(information.size)
        information.forEach {
            it.writeToParcel(parcel, flags)
        }
    }


    /**
     * The token is non-null, so createFromParcel asserts the read string with !! and throws
     * NullPointerException when the parcel holds null at this position.
     */
    @JsonClass(generateAdapter = true)
    class EcAuthToken(
        @Json(name = "ec_auth_token") val ecAuthToken: String
    ) : DataModel, Parcelable {
        companion object CREATOR : Parcelable.Creator<EcAuthToken> {
            override fun createFromParcel(parcel: Parcel): EcAuthToken {
                return EcAuthToken(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EcAuthToken?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ecAuthToken)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Member(
        val name: String?,
        @Json(name = "customer_id") val customerId: String?,
        val code: Code
    ) : DataModel, Parcelable {
        companion object CREATOR : Parcelable.Creator<Member> {
            /**
             * name and customerId are nullable, and writeString and readString carry null through,
             * so no presence flag is needed before the Code payload.
             */
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(
                    parcel.readString(),
                    parcel.readString(),
                    Code.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(customerId)
            code.writeToParcel(parcel, flags)
        }

        @JsonClass(generateAdapter = true)
        data class Code(
            val number: String,
            @Json(name = "barcode_image")
            val barcodeImage: Uri,
            @Json(name = "barcode_type")
            var barcodeType: BarcodeType,
        ) : DataModel, Parcelable {
            companion object CREATOR : Parcelable.Creator<Code> {
                override fun createFromParcel(parcel: Parcel): Code {
                    // The Uri is read with Code's class loader to resolve its creator. The barcode
                    // type is rebuilt with valueOf from the written name, so a name that matches
                    // no BarcodeType constant throws IllegalArgumentException.
                    return Code(
                        parcel.readString()!!,
                        parcel.readParcelable<Uri>(Code::class.java.classLoader)!!,
                        BarcodeType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<Code?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(number)
                parcel.writeParcelable(barcodeImage, flags)
                // Writing the constant's name rather than its ordinal means reordering BarcodeType
                // constants does not change what is read back.
                parcel.writeString(barcodeType.name)
            }
        }
    }

    /**
     * Inside Membership, the simple name Rank resolves to this nested class. The top-level
     * jp.elteFen.datamodel.Rank must therefore be written fully qualified.
     */
    @JsonClass(generateAdapter = true)
    data class Rank(
        val current: jp.elteFen.datamodel.Rank,
        val next: Next?,
        val message: String
    ) : DataModel, Parcelable {
        companion object CREATOR : Parcelable.Creator<Rank> {
            override fun createFromParcel(parcel: Parcel): Rank {
                // A 0 flag means next was null and only the message follows; any other value means
                // a Next payload comes before the message.
                return Rank(
                    jp.elteFen.datamodel.Rank.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Next.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Rank?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            current.writeToParcel(parcel, flags)
            // The flag is written before next so the reader knows whether a Next payload follows;
            // message always comes last, after either form.
            if (next == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                next.writeToParcel(parcel, flags)
            }
            parcel.writeString(message)
        }

        /**
         * points goes through writeLong/readLong, and rank is optional behind its own 0/1 flag,
         * separate from the flag Rank writes for Next itself.
         */
        @JsonClass(generateAdapter = true)
        data class Next(
            val points: Long,
            val rank: jp.elteFen.datamodel.Rank?
        ) : DataModel, Parcelable {
            companion object CREATOR : Parcelable.Creator<Next> {
                override fun createFromParcel(parcel: Parcel): Next {
                    return Next(
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else jp.elteFen.datamodel.Rank.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<Next?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(points)
                if (rank == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    rank.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
