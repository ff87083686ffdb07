package unnamed;

/*
 * A modal dialog that shows a prompt when a link is clicked.
 */
class ConfirmLinkButton extends ConfirmOpenLinkScreen {

    // The chat screen that opened this prompt dialog.
    final ChatScreen owner;

    /*
     * The URL to open.
     * This is never null. 
     */
    final ChatUrl link;

    /**
     * The url string goes to the parent dialog; link is kept for onClick.
     */
    ConfirmLinkButton(ChatScreen chat, ButtonScreen parent, String url, int id, ChatUrl link) {
        super(parent, url, id);
        this.owner = chat;
        this.link = link;
    }

    /**
     * Only copies the link's URL to the clipboard.
     */
    @Override
    public void onClick() {
        copyToClipboard(link.getUrl());
    }
}
