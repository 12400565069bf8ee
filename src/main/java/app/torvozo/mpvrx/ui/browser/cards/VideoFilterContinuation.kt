package app.torvozo.mpvrx.ui.browser.cards
