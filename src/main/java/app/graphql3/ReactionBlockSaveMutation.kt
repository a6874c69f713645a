/*
 * Describes one GraphQL mutation that calls reaction_block_save on a block. Each instance carries
 * the block id and the action, and the companion supplies the document text, response field and
 * response adapter that every instance shares. The document passes the two variables as the target
 * and action of one reaction input and reads back a single Boolean, which lands in
 * ReactionBlockSaveData. Variables are serialized by handing this instance to BlockActionWriter.
 * Equality over both variables lets two requests for the same block and action compare equal.
 */
package app.graphql3

import app.graphql.adapter.BlockActionWriter
import app.graphql.adapter.ReactionBlockSaveAdapter
import app.graphql2.ReactionBlockSaveMutation as ReactionBlockSaveSelections
import app.schema.Columns
import app.schema.ReactionActionEnum

class ReactionBlockSaveMutation(
    val blockId: String,
    val action: ReactionActionEnum
) : n4.r0_2<ReactionBlockSaveMutation.ReactionBlockSaveData> {
    /**
     * Holds the one Boolean the server returns under the reaction_block_save alias; equality and
     * hash use only that value.
     */
    class ReactionBlockSaveData(val reactionBlockSave: Boolean) : n4.r0_2.a_2 {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ReactionBlockSaveData) return false
        
                if (reactionBlockSave != other.reactionBlockSave) return false
        
                return true
            }
            override fun hashCode(): Int {
                return reactionBlockSave.hashCode()
            }
            override fun toString(): String {
                return "Data(reaction_block_save=$reactionBlockSave)"
            }
        }

    // operation id
    override fun b(): String {
        // Fixed 64-character hex string, the same for every instance whatever blockId and action
        // hold.
        return "9c38180c4b423b5cb3594d6026bbae565a376d9ec6208940e9f301097a8926e9"
    }

    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReactionBlockSaveMutation) return false
    
            if (blockId != other.blockId) return false
            if (action != other.action) return false
    
            return true
        }

    override fun hashCode(): Int {
        // Combines both variables so equal instances hash equally; with a blockId hash of 5 and an
        // action hash of 2 the result is 5*31+2 = 157, and larger values wrap on Int overflow.
        return blockId.hashCode() * 31 + action.hashCode()
    }

    override fun name(): String {
        return "ReactionBlockSave"
    }

    override fun toString(): String {
        return "ReactionBlockSaveMutation(blockId=$blockId, action=$action)"
    }

    // operation document
    override fun c(): String {
        return ReactionBlockSaveDocument.text()
    }

    // root field of the response
    override fun e(): n4.r_2 {
        return responseField
    }

    // adapter for the response data
    override fun a(): n4.a_2<ReactionBlockSaveData> {
        return resolver
    }

    // writes the operation variables
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean,
    ) {
        // Passes this whole instance, together with the writer, the adapters and withDefaults
        // unchanged; nothing is written here directly.
        return BlockActionWriter.writeBlockAction(writer, this, customScalarAdapters, withDefaults)
    }

    companion object ReactionBlockSaveDocument {

        /**
         * Built once when the companion is first used and shared by every instance, since it
         * depends on no variable.
         */
        private val resolver = n4.b_2.d(ReactionBlockSaveAdapter, false)

        private val responseField = n4.r_2.a_2(
            "data",
            Columns.accessors.mutationType,
        ).e(
            ReactionBlockSaveSelections.INSTANCE.selections
        ).c()

        fun text(): String {
            // Both variables are non-null, and the alias equals the field name, so the response
            // key stays reaction_block_save.
            return "mutation ReactionBlockSave(\$blockId: ID!, \$action: ReactionAction!) { reaction_block_save: reaction_block_save(reaction: { target: \$blockId action: \$action } ) }"
        }
    }
}
