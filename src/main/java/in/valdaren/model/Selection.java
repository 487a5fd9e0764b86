/*
 * Records a user's position on screen as collection, book, chapter and verse indices, with a
 * per-instance id drawn from a static counter. Equality and hashing use only the four indices, so
 * copy produces an equal selection that carries a fresh id.
 */
package in.valdaren.model;

import java.io.Serializable;

/**
 * Indicates what book and chapter is currently selected by the user on the
 * screen.
 *
 */
public final class Selection implements Serializable {

    /**
     * Incremented by each constructor call; being static, it is not part of the serialized state.
     */
    private static long nextId = 0;

    private long selectionId;
    private int collectionIndex;
    private int bookIndex;
    private int chapterIndex;
    private int verseIndex;

    public Selection() {
        // Post-increment gives the first Selection id 0, the next 1, and so on.
        this.selectionId = nextId++;
    }

    public final int getCollectionIndex() {
        return collectionIndex;
    }

    public final void setCollectionIndex(int collectionIndex) {
        this.collectionIndex = collectionIndex;
    }

    public final int getBookIndex() {
        return bookIndex;
    }

    public final void setBookIndex(int bookIndex) {
        this.bookIndex = bookIndex;
    }

    public final int getChapterIndex() {
        return chapterIndex;
    }

    public final void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public final int getVerseIndex() {
        return verseIndex;
    }

    public final void setVerseIndex(int verseIndex) {
        this.verseIndex = verseIndex;
    }

    /**
     * Goes through the constructor, so the copy receives a new selectionId rather than this one's.
     */
    public final Selection copy() {
        final Selection info = new Selection();
        info.collectionIndex = this.collectionIndex;
        info.bookIndex = this.bookIndex;
        info.chapterIndex = this.chapterIndex;
        info.verseIndex = this.verseIndex;
        return info;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes; since the class is final, this only rejects objects of other
        // types.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Selection other = (Selection) obj;
        if (bookIndex != other.bookIndex) {
            return false;
        }
        if (chapterIndex != other.chapterIndex) {
            return false;
        }
        if (collectionIndex != other.collectionIndex) {
            return false;
        }
        if (verseIndex != other.verseIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares; with all indices zero the result is
        // 31 to the fourth power, 923521.
        final int prime = 31;
        int result = 1;
        result = prime * result + bookIndex;
        result = prime * result + chapterIndex;
        result = prime * result + collectionIndex;
        result = prime * result + verseIndex;
        return result;
    }

    @Override
    public final String toString() {
        // Unlike equals, the printed form includes the id, so two equal selections can print
        // differently.
        return "SelectionInfo [id=" + selectionId + ", collectionIndex="
                + collectionIndex + ", bookIndex=" + bookIndex
                + ", chapterIndex=" + chapterIndex + ", verseIndex="
                + verseIndex + "]";
    }
}
