package app.di.factories

class CardItem
